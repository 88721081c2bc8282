package app.apollo.fragments

import app.types.Severity
import com.apollographql.apollo.api.ResponseField

/**
 * Fields of the `EngigeeringMode` fragment on a Region.
 */
data class EngineeringModeFields(
    val __typename: String,
    val engineeringMode: Severity,
    val engineeringModeAlert: String?
) {
    // Keeps the fragment's own name, as the GraphQL document spells it.
    override fun toString(): String = "EngigeeringMode(__typename=" + __typename +
            ", engineeringMode=" + engineeringMode + ", engineeringModeAlert=" +
            engineeringModeAlert + ")"

    companion object Mapper {
        /**
         * invoke reads these entries by index, so reordering them pairs each property with the
         * wrong field.
         */
        val responseFields: Array<ResponseField> = arrayOf(ResponseField.g.i("__typename",
                "__typename", null, false, null),
                ResponseField.g.d("engineeringMode", "engineeringMode", null, false, null),
                ResponseField.g.i("engineeringModeAlert", "engineeringModeAlert", null, true,
                null)
        )

        /**
         * toString prints this same fragment name, so rename both together.
         */
        val queryDocument: String = "fragment EngigeeringMode on Region {\n" +
                "  __typename\n" +
                "  engineeringMode\n" +
                "  engineeringModeAlert\n" +
                "}"

        operator fun invoke(reader: p0.n_2) : EngineeringModeFields {
            // A missing __typename or engineeringMode throws NullPointerException through !!; only
            // engineeringModeAlert may come back null.
            return EngineeringModeFields(
                    __typename = reader.c(responseFields[0])!!,
                    engineeringMode = reader.c(responseFields[1])!!.let{Severity.fromRawValue(it)},
                    engineeringModeAlert = reader.c(responseFields[2])
                )
        }
    }
}
