/*
 * Value object for a window's location, dim amount and size, whose equals and hashCode compare the
 * location array by content rather than by reference.
 */
package app.tracking;

import java.util.Arrays;

public class WindowSnapshot {
    public int[] location;
    public float dimAmount;
    public int width;
    public int height;

    public WindowSnapshot(int[] location2, float dimAmount2, int width2, int height2) {
        this.location = location2;
        this.dimAmount = dimAmount2;
        this.width = width2;
        this.height = height2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || WindowSnapshot.class != o.getClass()) {
            return false;
        }

        WindowSnapshot that = (WindowSnapshot) o;
        if (Float.compare(that.dimAmount, this.dimAmount) != 0) {
            return false;
        }
        if (this.width != that.width) {
            return false;
        }
        if (this.height != that.height) {
            return false;
        }
        return Arrays.equals(this.location, that.location);
    }

    @Override
    public int hashCode() {
        // Any zero dimAmount, positive or negative, contributes 0; since equals uses
        // Float.compare, which separates the two zeros, equal objects still share a hash.
        int result = Arrays.hashCode(this.location);
        int i;
        float f = this.dimAmount;
        if (f != 0.0f) {
            i = Float.floatToIntBits(f);
        } else {
            i = 0;
        }
        return (((((result * 31) + i) * 31) + this.width) * 31) + this.height;
    }
}
