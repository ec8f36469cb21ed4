/*
 * Manages a native library that is fetched at run time rather than bundled. It keeps per-app,
 * per-ABI download and load directories in shared static state, downloads into the temp directory,
 * copies that directory into the load directory, then loads the library with System.load and
 * caches success in a static flag. init must run before the other methods so that the directory
 * paths are set. The usual order is checkIsNeedDownload, then downloadOpencv, copySo and finally
 * loadOpenCv.
 */
package map.baidu.ar.utils.load;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;

public class LoadOpencvUtils {
    public static final String OPENCV_NAME = "libzds.so";
    private static String mainPath = null;
    public static final long SO_SIZE = 800;
    public static final String LOAD_SO_DIR = "thirdpart";
    public static final String LOAD_SO_DIR_TEMP="thirdparttemp";
    private static String mDownloadSoPath = "";
    private static String mLoadSoPath = "";
    public static final String mOpencvUrlPath = "https://cdn.example/libzds.so";
    public static final String mOpencvUrlPath_64 = "https://cdn.example/libzds_64.so";
    private static boolean isLoadOpenSuccess = false;

    /**
     * Builds both paths under the app's data directory, adding an "arm64" subfolder on arm64-v8a
     * devices. A null context or a failed package lookup returns early and leaves the paths
     * unchanged.
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        ApplicationInfo info = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            info = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info == null) {
            return;
        }
        mainPath = info.dataDir;
        if(PhoneUtils.getCpuType().equals("arm64-v8a")){
            mDownloadSoPath = mainPath + File.separator + LOAD_SO_DIR_TEMP + File.separator + "arm64";
            mLoadSoPath =mainPath + File.separator + LOAD_SO_DIR + File.separator + "arm64";
        }else{
            mDownloadSoPath = mainPath + File.separator + LOAD_SO_DIR_TEMP;
            mLoadSoPath = mainPath + File.separator + LOAD_SO_DIR;

        }
    }

    /**
     * A download is needed only when the library file is absent from the load directory. The
     * file's content is not checked.
     */
    public static boolean checkIsNeedDownload() {
        return !isFileExists(mLoadSoPath + File.separator + OPENCV_NAME);
    }

    /**
     * Chooses the 64-bit URL on arm64-v8a and saves the file into the temp directory under
     * OPENCV_NAME. Completion is reported through the listener.
     */
    public static void downloadOpencv(DownloadManager.IDownloadListener listener) {
        DownloadManager.download(PhoneUtils.getCpuType().equals("arm64-v8a") ?  mOpencvUrlPath_64:mOpencvUrlPath, mDownloadSoPath, OPENCV_NAME, listener);
    }

    public static boolean copySo() {
        String path =mDownloadSoPath + File.separator + OPENCV_NAME;
       if( isFileExists(path)){
           Log.e("deng","cunzai");
       }else {
           Log.e("multi","isFileExits run null");
       }
        Log.e("multi"," run");
        try {
            // Called for its side effect: it creates the load directory if it is missing, before
            // the copy.
            if (!isDirExist(mLoadSoPath)) {
                Log.e("deng","cunzai 2");
            }
            // Copies the whole temp directory, not just the library file.
            boolean copied = FileJavaUtils.copy(mDownloadSoPath, mLoadSoPath);
            Log.e("deng", "cunzaixxx   " + copied);
            // Succeeds only if the copy reports true and the library is actually present at its
            // load path. Any exception yields false.
            return copied && isFileExists(mLoadSoPath + File.separator + OPENCV_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true at once after an earlier success. A failure is logged and returns false,
     * leaving the flag false so that a later call tries again.
     */
    public static boolean loadOpenCv() {
        boolean success = false;
        if (isLoadOpenSuccess) {
            success = isLoadOpenSuccess;
            return success;
        }
        String libPath = mLoadSoPath + File.separator + OPENCV_NAME;
        Log.e("deng","loadOpenCv ");
        try {
            Log.e("deng","libPath =="+libPath);
            System.load(libPath);
            setIsLoadOpenSuccess(true);
            success = true;
            Log.e("deng","loadOpenCv true");
        } catch (SecurityException s) {
            s.printStackTrace();
        } catch (UnsatisfiedLinkError u) {
            u.printStackTrace();
        } catch (NullPointerException n) {
            n.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static boolean isIsLoadOpenSuccess() {
        return isLoadOpenSuccess;
    }

    public static void setIsLoadOpenSuccess(boolean isLoadOpenSuccess) {
        LoadOpencvUtils.isLoadOpenSuccess = isLoadOpenSuccess;
    }
    // Creates the directory if it is missing; returns whether it already existed.
    public static boolean isDirExist(String dirPath){
        File path=new File(dirPath);
        if(!path.exists()){
            path.mkdirs();
            return false;
        }
        return true;
    }
    /**
     * Any exception while checking is treated as the file being absent.
     */
    public static boolean isFileExists(String path) {

        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
