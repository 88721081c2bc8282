/*
 * Euclidean distance between two touch points, truncated to int: (0,0) to (3,4) gives 5.
 */
package app.tracking;

public abstract class PointUtils {
  public static int distance(TouchPoint coord1, TouchPoint coord2) {
    int x1 = coord1.getX();
    int y1 = coord1.getY();
    int x2 = coord2.getX();
    int y2 = coord2.getY();
    return (int) Math.sqrt((y2 - y1) * (y2 - y1) + (x2 - x1) * (x2 - x1));
  }
}
