/*
 * Turns a GraphQL AreaFields fragment from an Apollo response into an immutable data class. The
 * companion keeps the fragment's query text and a field table. Invoking the companion with a
 * ResponseReader reads each field by its position in that table. Every value is forced non-null,
 * so any missing field throws instead of producing a partial object.
 */
package app.apollo.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.types.ScalarType as CustomType

data class AreaFields(
    val __typename: String,
    val id: String,
    val name: String,
    val note: String,
    val isStop: Boolean,
    val points: List<List<Double>>,
    val time: Int
) {
    companion object {
        val queryDocument =
            "fragment AreaFields on Area {\n  __typename\n  id\n  name\n  note\n  isStop\n  points\n  time\n}"

        /**
         * invoke reads entries by index, so reordering or inserting entries here breaks the
         * mapping.
         */
        val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forString("note", "note", null, false, null),
            ResponseField.forBoolean("isStop", "isStop", null, false, null),
            ResponseField.forList("points", "points", null, false, null),
            ResponseField.forInt("time", "time", null, false, null)
        )

        operator fun invoke(reader: ResponseReader): AreaFields {
            return AreaFields(
                __typename = reader.readString(fields[0])!!,
                id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                name = reader.readString(fields[2])!!,
                note = reader.readString(fields[3])!!,
                isStop = reader.readBoolean(fields[4])!!,
                // каждый элемент points — список чисел
                points = reader.readList(fields[5]) { listReader ->
                    listReader.readList { itemReader -> itemReader.readDouble() }.map { it!! }
                }!!.map {
                    // A null inner list or a null coordinate throws a NullPointerException.
                    it!!
                },
                time = reader.readInt(fields[6])!!
            )
        }
    }
}
