// Stand-in for the map AR kit's DownloadManager; nothing is fetched here, so every download fails.
package map.baidu.ar.utils.load;

public class DownloadManager {
    public interface IDownloadListener {
        void onSuccess(String filePath);

        void onFail(String message);
    }

    public static void download(String url, String dirPath, String fileName, IDownloadListener listener) {
        if (listener != null) {
            listener.onFail("no network: " + url);
        }
    }
}
