// Stand-in for the map AR kit's PhoneUtils: the device's main CPU ABI.
package map.baidu.ar.utils.load;

import android.os.Build;

public class PhoneUtils {
    public static String getCpuType() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 && abis[0] != null ? abis[0] : "";
    }
}
