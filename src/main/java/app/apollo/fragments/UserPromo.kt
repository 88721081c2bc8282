/*
 * Reads a User's promo list from an Apollo GraphQL response: the outer fromReader reads the list,
 * hands each element's reader to Promo.fromReader, and builds a data class from the results.
 */
package app.apollo.fragments

import app.types.ScalarType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class UserPromo(
    val __typename: String,
    val promo: List<Promo>
) {
  companion object {
    val FRAGMENT_DEFINITION: String =
        "fragment UserPromo on User {\n" +
            "  __typename\n" +
            "  promo {\n" +
            "    __typename\n" +
            "    name\n" +
            "    description\n" +
            "    code\n" +
            "    finishedAt\n" +
            "  }\n" +
            "}"

    val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("promo", "promo", null, false, null)
    )

    fun fromReader(reader: ResponseReader): UserPromo {
      val __typename = reader.readString(FIELDS[0])!!
      // Each list item is read as an object whose fields are parsed by Promo.fromReader; the outer
      // !! and the map with it!! throw if the list or any element is null, giving a List<Promo>
      // with no nullable items.
      val promo = reader.readList<Promo>(FIELDS[1]) { reader ->
        reader.readObject<Promo> { reader -> Promo.fromReader(reader) }
      }!!.map { it!! }
      return UserPromo(__typename, promo)
    }
  }

  data class Promo(
      val __typename: String,
      val name: String,
      val description: String?,
      val code: String,
      val finishedAt: Any?
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forCustomType("finishedAt", "finishedAt", null, true, ScalarType.DATETIME, null)
      )

      fun fromReader(reader: ResponseReader): Promo {
        val __typename = reader.readString(FIELDS[0])!!
        val name = reader.readString(FIELDS[1])!!
        // Only description and finishedAt are declared optional in FIELDS, so only these two reads
        // skip the !! and may yield null.
        val description = reader.readString(FIELDS[2])
        val code = reader.readString(FIELDS[3])!!
        // finishedAt is a DATETIME custom scalar read as Any, so its runtime type is whatever the
        // reader produces for that scalar.
        val finishedAt = reader.readCustomType<Any>(
            FIELDS[4] as ResponseField.CustomTypeField
        )
        return Promo(__typename, name, description, code, finishedAt)
      }
    }
  }
}
