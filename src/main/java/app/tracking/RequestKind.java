/*
 * Request kinds: fetching configuration, uploading a session or uploading an icon.
 */
package app.tracking;

public enum RequestKind {
  REQUEST_CONFIGS,
  UPLOAD_SESSION,
  UPLOAD_ICON
}
