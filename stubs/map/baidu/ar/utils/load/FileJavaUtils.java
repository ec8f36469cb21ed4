// Stand-in for the map AR kit's FileJavaUtils: copies the files of one folder into another.
package map.baidu.ar.utils.load;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileJavaUtils {
    public static boolean copy(String fromDir, String toDir) throws IOException {
        File[] files = new File(fromDir).listFiles();
        if (files == null) {
            return false;
        }
        File target = new File(toDir);
        if (!target.isDirectory() && !target.mkdirs()) {
            return false;
        }
        for (File file : files) {
            if (file.isFile()) {
                Files.copy(file.toPath(), new File(target, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return true;
    }
}
