/*
 * Immutable id and count pair compared by value; hashCode uses the same two fields as equals, and
 * toString prints the label "Topping" rather than the class name.
 */
package model2;

public final class Topping2 {
    private final int id;
    private final int count;

    public Topping2(int id, int count) {
        this.id = id;
        this.count = count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topping2)) {
            return false;
        }
        Topping2 topping = (Topping2) obj;
        return this.id == topping.id && this.count == topping.count;
    }

    @Override
    public int hashCode() {
        // Example: id 3 and count 2 hash to 95.
        return (this.id * 31) + this.count;
    }

    @Override
    public String toString() {
        return "Topping(id=" + this.id + ", count=" + this.count + ")";
    }
}
