// Stand-in for Fast Android Networking (com.androidnetworking, not served by the registry here):
// download progress, reported on the main thread. totalBytes is -1 when the server gives no length.
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
  void onProgress(long bytesDownloaded, long totalBytes);
}
