// Stand-in for Fast Android Networking (com.androidnetworking, not served by the registry here):
// the outcome of a download, reported on the main thread.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
  void onDownloadComplete();

  void onError(ANError anError);
}
