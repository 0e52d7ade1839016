// Stand-in for MobileFFmpeg (com.arthenica.mobileffmpeg, not served by the registry here): one
// progress report of a running ffmpeg command.
package com.arthenica.mobileffmpeg;

public class Statistics {
  private final int time;

  public Statistics(int time) {
    this.time = time;
  }

  /** Milliseconds of output written so far. */
  public int getTime() {
    return time;
  }

  @Override
  public String toString() {
    return "Statistics{time=" + time + "}";
  }
}
