/*
 * Result of FileUtils.saveScreen, keeping only the timestamp and full path it is given.
 */
package app.tracking;

public class StoredFile {
  private final long timestamp;
  private final String path;

  public StoredFile(long timestamp, String name, long sz, String path) {
    this.timestamp = timestamp;
    this.path = path;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public String getFullPath() {
    return path;
  }
}
