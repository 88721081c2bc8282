/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns the 20-byte digest as 40 lowercase hex
 * characters, which toHex builds two characters per byte.
 */
package app.notification;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class HashUtils {

  private static String toHex(byte[] bytes) {
    StringBuilder sb = new StringBuilder();
    int length = bytes.length;

    for (int i = 0; i < length; ++i) {
      byte b = bytes[i];
      // high nibble first, then low nibble
      int j = b >>> 4 & 0xf;

      for (int k = 0; k < 2; ++k) {
        if (j >= 0 && j <= 9) {
          // Adding 48 maps 0-9 to '0'-'9', and j - 10 + 97 maps 10-15 to 'a'-'f'; for byte 0xAF
          // (-81) the mask drops the sign-extended bits, giving 'a' and then 'f'.
          sb.append((char) (j + 48));
        } else {
          sb.append((char) (j - 10 + 97));
        }
        j = b & 15;
      }
    }
    return sb.toString();
  }

  public static String sha1Hex(String string) {
    byte[] bytes = null;
    try {
      MessageDigest md = MessageDigest.getInstance("SHA-1");
      md.reset();
      bytes = md.digest(string.getBytes(StandardCharsets.UTF_8));
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }

    return toHex(bytes);
  }
}
