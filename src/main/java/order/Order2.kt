/*
 * An order line that can be passed between Android components as a Parcelable. It holds text
 * fields, an image value and a stop flag. writeToParcel and the Parcel constructor must use the
 * same field order, and CREATOR rebuilds instances through that constructor. equals, hashCode and
 * toString are written by hand over all six properties, including the two private ones.
 */
package order

import android.os.Parcel
import android.os.Parcelable

class Order2(
    val name:String,
    val desc:String,
    val count:String,
    val price:String,
    private val image : String,
    private val isStop : Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(name)
            writeString(desc)
            writeString(count)
            writeString(price)
            writeString(image)
            // The flag is stored as one byte, 1 for true and 0 for false; the constructor reads
            // any nonzero byte as true.
            writeByte(if (isStop) 1 else 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Order2) return false

        if (name != other.name) return false
        if (desc != other.desc) return false
        if (count != other.count) return false
        if (price != other.price) return false
        if (image != other.image) return false
        if (isStop != other.isStop) return false

        return true
    }

    /**
     * Combines the fields with a multiplier of 31, in the same order that equals checks them, so
     * equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + isStop.hashCode()
        return result
    }

    override fun toString(): String {
        return "Order(name=$name, desc=$desc, count=$count, price=$price, image=$image, isStop=$isStop)"
    }

    companion object CREATOR : Parcelable.Creator<Order2> {
        override fun createFromParcel(parcel: Parcel): Order2 {
            return Order2(parcel)
        }

        /**
         * Parcel uses this to allocate typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<Order2?> {
            return arrayOfNulls(size)
        }
    }
}
