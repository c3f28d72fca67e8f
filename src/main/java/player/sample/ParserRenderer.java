package player.sample;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.d_2;
import com.google.android.exoplayer.e_2;

import java.io.IOException;

import checks.Checks;
import samples.FormatHolder;
import samples.SampleBuffer;

/**
 * Reads one sample at a time and parses it. The result is released once playback reaches the
 * sample's time, on the looper thread if one was given.
 */
public final class ParserRenderer<T> extends e_2 implements Handler.Callback {

  public interface OutputListener<T> {

    /**
     * Invoked when a new element is output.
     * @param output The output.
     */
    public void onOutput(T output);

  }

  public final SampleParser<T> parser;
  public final SampleBuffer buffer;
  public final FormatHolder formatHolder;
  public final OutputListener<T> listener;
  public final Handler eventHandler;

  public T pendingOutput;
  public long sampleTimeUs;
  public boolean inputStreamEnded;

  /**
   * @param source The upstream source from which to consume sample data to parse.
   * @param parser The parser.
   * @param listener The output listener.
   * @param looper The looper associated with the thread on which the output should be received. If
   *     the output should be received on the main (UI) thread, pass {@code Looper.getMainLooper()}.
   *     If {@code null} is passed then the output will be received on the same thread that is used
   *     to invoke the renderer.
   */
  public ParserRenderer(d_2 source, SampleParser<T> parser, OutputListener<T> listener,
      Looper looper) {
    super(source);
    this.parser = Checks.checkNotNull(parser);
    this.listener = Checks.checkNotNull(listener);
    this.eventHandler = looper == null ? null : new Handler(looper, this);
    formatHolder = new FormatHolder();
    buffer = new SampleBuffer(1);
  }

  @Override
  public boolean m() {
    return inputStreamEnded;
  }

  @Override
  public boolean n() {
    return true;
  }

  @Override
  public long g() {
    return -3L;
  }

  @Override
  public void D(long positionUs) {
    // Drops any parsed output not yet delivered, so nothing from before the new position is
    // released. Also lets reading resume after the stream had ended.
    pendingOutput = null;
    inputStreamEnded = false;
  }

  @Override
  public void p() {
    pendingOutput = null;
    super.p();
  }

  @Override
  public void A(long positionUs, long elapsedRealtimeUs, boolean allowEndOfStream)
      throws ExoPlaybackException {
    // At most one parsed output is held; no new sample is read until the pending one has been
    // delivered.
    if (!inputStreamEnded && pendingOutput == null) {
      buffer.clear();
      int result = E(positionUs, formatHolder, buffer);
      // -3: a sample was read into the buffer
      if (result == -3) {
        // The time is kept separately because the buffer is cleared on the next read.
        sampleTimeUs = buffer.timeUs;
        try {
          // Passes the whole backing array; only the first buffer.size bytes belong to this
          // sample.
          pendingOutput = parser.parse(buffer.data.array(), buffer.size);
        } catch (IOException e) {
          throw new ExoPlaybackException(e);
        }
      // -1: the input stream has ended
      } else if (result == -1) {
        inputStreamEnded = true;
      }
    }
    // Holds the output until the position reaches the sample time. Example: a sample at 5000000 us
    // waits while positionUs is 4900000 us.
    if (pendingOutput != null && sampleTimeUs <= positionUs) {
      dispatchOutput(pendingOutput);
      pendingOutput = null;
    }
  }

  @Override
  public boolean B(MediaFormat format) {
    return parser.supportsMimeType(format.c);
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 0: {
        // Messages with what 0 are the outputs posted by dispatchOutput.
        deliverOutput((T) msg.obj);
        return true;
      }
    }
    return false;
  }

  public final void dispatchOutput(T output) {
    if (eventHandler != null) {
      // The listener runs later on the looper's thread, not within this call.
      eventHandler.obtainMessage(0, output).sendToTarget();
    } else {
      // Without a looper, the listener runs synchronously on the thread driving the renderer.
      deliverOutput(output);
    }
  }

  public final void deliverOutput(T output) {
    listener.onOutput(output);
  }

}
