// Stand-in for the device's H.264 encoder (android.media.MediaCodec with an input Surface), which
// Robolectric does not have: a shadow of MediaCodec whose createInputSurface hands out a Surface
// drawing on a Bitmap of the configured size. Each posted frame comes out of dequeueOutputBuffer as
// one buffer of its raw pixels (B,G,R,A bytes), after one INFO_OUTPUT_FORMAT_CHANGED (the configured
// format, with its size and frame rate), and an END_OF_STREAM buffer follows signalEndOfInputStream.
// ShadowVideoMuxer turns those frames into H.264. Registered in src/test/resources/robolectric.properties.
package stubs.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaCodec.class)
public class ShadowVideoEncoder {
  private final Queue<ByteBuffer> frames = new ConcurrentLinkedQueue<>();
  private final ByteBuffer[] outputs = new ByteBuffer[1];
  private MediaFormat format;
  private volatile boolean endOfInput;
  private boolean formatSent;
  private boolean endSent;
  private long presentationUs;

  @Implementation
  protected void __constructor__(String name, boolean nameIsType, boolean encoder) {}

  @Implementation
  protected void configure(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
    this.format = format;
  }

  @Implementation
  protected Surface createInputSurface() {
    return new InputSurface(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT), frames);
  }

  @Implementation
  protected void start() {}

  @Implementation
  protected ByteBuffer[] getOutputBuffers() {
    return outputs;
  }

  @Implementation
  protected int dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
    if (!formatSent) {
      formatSent = true;
      return MediaCodec.INFO_OUTPUT_FORMAT_CHANGED;
    }
    ByteBuffer frame = frames.poll();
    if (frame != null) {
      outputs[0] = frame;
      info.set(0, frame.remaining(), presentationUs, 0);
      presentationUs += 1_000_000L / format.getInteger(MediaFormat.KEY_FRAME_RATE);
      return 0;
    }
    if (endOfInput && !endSent) {
      endSent = true;
      outputs[0] = ByteBuffer.allocate(0);
      info.set(0, 0, presentationUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
      return 0;
    }
    return MediaCodec.INFO_TRY_AGAIN_LATER;
  }

  @Implementation
  protected MediaFormat getOutputFormat() {
    return format;
  }

  @Implementation
  protected void releaseOutputBuffer(int index, boolean render) {
    outputs[index] = null;
  }

  @Implementation
  protected void signalEndOfInputStream() {
    endOfInput = true;
  }

  @Implementation
  protected void stop() {}

  @Implementation
  protected void release() {
    frames.clear();
  }

  /** The encoder's input: each lockCanvas draws on a new Bitmap, unlockCanvasAndPost queues its pixels. */
  static final class InputSurface extends Surface {
    private final int width;
    private final int height;
    private final Queue<ByteBuffer> frames;
    private Bitmap bitmap;

    InputSurface(int width, int height, Queue<ByteBuffer> frames) {
      this.width = width;
      this.height = height;
      this.frames = frames;
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      return new Canvas(bitmap);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
      int[] pixels = new int[width * height];
      bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      bitmap.recycle();
      // ARGB ints in little-endian order are the bytes B,G,R,A
      ByteBuffer frame = ByteBuffer.allocate(pixels.length * 4).order(ByteOrder.LITTLE_ENDIAN);
      frame.asIntBuffer().put(pixels);
      frames.add(frame);
    }
  }
}
