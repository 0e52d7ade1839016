// Stand-in for Fast Android Networking (com.androidnetworking, not served by the registry here):
// the error a failed request reports.
package com.androidnetworking.error;

public class ANError extends Exception {
  public ANError(String message) {
    super(message);
  }

  public ANError(Throwable cause) {
    super(cause == null ? null : String.valueOf(cause.getMessage()), cause);
  }
}
