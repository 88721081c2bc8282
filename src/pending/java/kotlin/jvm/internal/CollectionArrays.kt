/*
 * Copies a collection's elements into an object array, either a new one or a caller-supplied one
 * when that is large enough. Both functions size the result from collection.size and then follow
 * the iterator, growing the array if it yields more elements and trimming or null-terminating if
 * it yields fewer.
 */
@file:JvmName("CollectionArrays")

package kotlin.jvm.internal

private val emptyObjects = arrayOf<Any?>()

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // An empty collection gets the shared emptyObjects instance each time.
    if (size == 0) return emptyObjects
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return emptyObjects
    var i = 0
    var result = arrayOfNulls<Any>(size)
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // The collection yielded more elements than its size reported: grow by half
            val newSize = (i * 3 + 1).ushr(1)
            val realNewSize = if (newSize > i) newSize else if (i < (Int.MAX_VALUE - 2)) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
            result = result.copyOf(realNewSize)
        } else {
            if (!iterator.hasNext()) return result.copyOf(i)
        }
    }
}

fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // The caller's array is returned with its first slot nulled, so a reader stopping at null
        // sees no elements.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    var i = 0
    // The caller's array is reused only if it is large enough; otherwise a new array of its
    // component type is made by reflection.
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // The collection yielded more elements than its size reported: grow by half
            val newSize = (i * 3 + 1).ushr(1)
            val realNewSize = if (newSize > i) newSize else if (i < (Int.MAX_VALUE - 2)) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
            result = result.copyOf(realNewSize)
        } else {
            if (!iterator.hasNext()) {
                // The given array was filled in place: mark the end of the elements with null
                if (result === array) {
                    array[i] = null
                    return array
                }
                return result.copyOf(i)
            }
        }
    }
}
