/*
 * Reads a stream to its end into one byte array, at most 1024 bytes per read. The stream stays
 * open, and any IOException propagates.
 */
package app.util2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class StreamUtils {
  
  public static byte[] readBytes(final InputStream input) throws IOException {
    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
    int buffSize = 1024;
    byte[] buff = new byte[buffSize];
    int read;
    while ((read = input.read(buff)) != -1) {
      byteBuffer.write(buff, 0, read);
    }
    return byteBuffer.toByteArray();
  }
}
