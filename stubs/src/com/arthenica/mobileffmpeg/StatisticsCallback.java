// Stand-in for MobileFFmpeg (com.arthenica.mobileffmpeg, not served by the registry here): receives
// the progress of the running FFmpeg.execute, on the thread that reads ffmpeg's progress output.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
  void apply(Statistics statistics);
}
