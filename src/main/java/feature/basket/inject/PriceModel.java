/*
 * Immutable pair of ints, minPrice and total, with value equality and a derived discount;
 * copyDefault lets a caller replace only some fields, choosing through a bitmask which ones come
 * from an existing instance.
 */
package feature.basket.inject;

public final class PriceModel {
    private final int minPrice;
    private final int total;


    public PriceModel(int minPrice, int total) {
        this.minPrice = minPrice;
        this.total = total;
    }

    // Bits set in mask take the value from priceModel instead of the argument.
    public static PriceModel copyDefault(PriceModel priceModel, int minPrice, int total, int mask, Object marker) {
        // Example: for PriceModel(500, 450), mask 1 with arguments (0, 400) gives (500, 400), and
        // mask 3 gives (500, 450); marker is never read.
        if ((mask & 1) != 0) {
            minPrice = priceModel.minPrice;
        }
        if ((mask & 2) != 0) {
            total = priceModel.total;
        }
        return priceModel.copy(minPrice, total);
    }

    public final PriceModel copy(int minPrice, int total) {
        return new PriceModel(minPrice, total);
    }

    public final int getMinPrice() {
        return this.minPrice;
    }

    public final int getDiscount() {
        // Example: minPrice 500 and total 450 give 50; the result is negative when total exceeds
        // minPrice.
        return this.minPrice - this.total;
    }

    public final int getTotal() {
        return this.total;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceModel)) {
            return false;
        }
        PriceModel priceModel = (PriceModel) obj;
        return this.minPrice == priceModel.minPrice && this.total == priceModel.total;
    }

    @Override
    public int hashCode() {
        // Agrees with equals since it uses the same two fields: (2, 5) hashes to 67.
        return (this.minPrice * 31) + this.total;
    }

    @Override
    public String toString() {
        return "PriceModel(minPrice=" + this.minPrice + ", total=" + this.total + ")";
    }
}
