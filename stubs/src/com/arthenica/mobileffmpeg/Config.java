// Stand-in for MobileFFmpeg (com.arthenica.mobileffmpeg, not served by the registry here): the
// global statistics callback that FFmpeg.execute reports progress to.
package com.arthenica.mobileffmpeg;

public class Config {
  private static volatile StatisticsCallback statisticsCallback;

  private Config() {}

  /** Replaces the callback for every later (and the running) execution; null turns it off. */
  public static void enableStatisticsCallback(StatisticsCallback callback) {
    statisticsCallback = callback;
  }

  static void statistics(Statistics statistics) {
    StatisticsCallback callback = statisticsCallback;
    if (callback != null) callback.apply(statistics);
  }
}
