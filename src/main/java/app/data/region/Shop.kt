/*
 * Value for a shop with its time, stop flag and owning region id.
 */
package app.data.region

data class Shop(
    val id: String,
    val name: String,
    val time: Int,
    val isStop: Boolean,
    val regionId: String
)
