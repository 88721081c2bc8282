/*
 * Logging contract taking a tag, a message and the related Throwable.
 */
package app.phone;

public interface ErrorLogger {
  void log(String tag, String msg, Throwable throwable);
}
