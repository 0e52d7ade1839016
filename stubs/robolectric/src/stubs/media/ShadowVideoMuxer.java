// Stand-in for the device's MP4 muxer (android.media.MediaMuxer) fed by ShadowVideoEncoder: a shadow
// of MediaMuxer that pipes the encoder's raw B,G,R,A frames to the machine's ffmpeg, which encodes
// them as H.264 (yuv420p) at the track's size and frame rate; the MP4 is complete once stop()
// returns. Registered in src/test/resources/robolectric.properties.
package stubs.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.file.Files;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaMuxer.class)
public class ShadowVideoMuxer {
  private String path;
  private MediaFormat format;
  private Process ffmpeg;
  private OutputStream input;
  private File log;

  @Implementation
  protected void __constructor__(String path, int format) throws IOException {
    this.path = path;
  }

  @Implementation
  protected int addTrack(MediaFormat format) {
    this.format = format;
    return 0;
  }

  @Implementation
  protected void start() throws IOException {
    String size = format.getInteger(MediaFormat.KEY_WIDTH) + "x" + format.getInteger(MediaFormat.KEY_HEIGHT);
    log = File.createTempFile("muxer", ".log");
    ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "rawvideo", "-pix_fmt", "bgra", "-s", size,
        "-r", String.valueOf(format.getInteger(MediaFormat.KEY_FRAME_RATE)), "-i", "-",
        "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", path)
        .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(log).start();
    input = ffmpeg.getOutputStream();
  }

  @Implementation
  protected void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) throws IOException {
    Channels.newChannel(input).write(data);
  }

  @Implementation
  protected void stop() throws IOException, InterruptedException {
    input.close();
    int rc = ffmpeg.waitFor();
    String errors = Files.readString(log.toPath());
    log.delete();
    if (rc != 0) throw new IllegalStateException("ffmpeg exited with " + rc + ": " + errors);
  }

  @Implementation
  protected void release() {
    if (ffmpeg != null) ffmpeg.destroy();
  }
}
