/*
 * Built from a long and two strings; declares no fields or methods.
 */
package app.tracking;

public class SessionInfo {
    public SessionInfo(long value, String first, String second) {

    }

}
