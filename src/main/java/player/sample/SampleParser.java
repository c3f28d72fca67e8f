/*
 * Turns raw sample bytes into a typed value, given the buffer and its count of valid bytes.
 */
package player.sample;

import com.google.android.exoplayer.ParserException;

public interface SampleParser<T> {

  public boolean supportsMimeType(String mimeType);

  public T parse(byte[] data, int size) throws ParserException;

}
