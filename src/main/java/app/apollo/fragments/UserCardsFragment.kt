/*
 * Turns one UserCard object from an Apollo GraphQL response into a data class: the companion keeps
 * the fragment text and a field table, and fromReader reads the fields by table index.
 */
package app.apollo.fragments

import app.types.ScalarType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class UserCardsFragment(
    val __typename: String,
    val id: String,
    val pan: String
) {
  companion object {
    val FRAGMENT_DEFINITION: String =
        "fragment UserCardsFragment on UserCard {\n" +
            "  __typename\n" +
            "  id\n" +
            "  pan\n" +
            "}"

    private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
        ResponseField.forString("pan", "pan", null, false, null)
    )

    fun fromReader(reader: ResponseReader): UserCardsFragment {
      val __typename = reader.readString(FIELDS[0])!!
      // The id field is declared as a custom ID scalar, so it is read through the CustomTypeField
      // cast; each !! throws when a value is missing.
      val id = reader.readCustomType<String>(
          FIELDS[1] as ResponseField.CustomTypeField
      )!!
      val pan = reader.readString(FIELDS[2])!!
      return UserCardsFragment(__typename, id, pan)
    }
  }
}
