// Stand-in for Fast Android Networking (com.androidnetworking, not served by the registry here):
// the download entry point the app uses.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public final class AndroidNetworking {
  private AndroidNetworking() {}

  /** A download of url into the file dirPath/fileName. */
  public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
    return new ANRequest.DownloadBuilder(url, dirPath, fileName);
  }
}
