/*
 * Maps one Region object from a GraphQL response onto this data class, reading its typename, a
 * severity enum and an optional alert text. The Mapper companion pairs a field table with the
 * fragment text. Its invoke reads the fields by table index, so the order of responseFields must
 * match the constructor arguments it fills.
 */
package app.apollo.fragments

import app.types.Severity
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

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
         * Indexes 0 and 1 are declared non-optional and index 2 optional, which is why invoke
         * applies !! only to the first two.
         */
        val responseFields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, null),
                ResponseField.forEnum("engineeringMode", "engineeringMode", null, false, null),
                ResponseField.forString("engineeringModeAlert", "engineeringModeAlert", null, true,
                null)
        )

        val queryDocument: String = "fragment EngigeeringMode on Region {\n" +
                "  __typename\n" +
                "  engineeringMode\n" +
                "  engineeringModeAlert\n" +
                "}"

        operator fun invoke(reader: ResponseReader) : EngineeringModeFields {
            // The enum arrives as a string and is turned into Severity through fromRawValue, while
            // a missing alert stays null.
            return EngineeringModeFields(
                    __typename = reader.readString(responseFields[0])!!,
                    engineeringMode = reader.readString(responseFields[1])!!.let{Severity.fromRawValue(it)},
                    engineeringModeAlert = reader.readString(responseFields[2])
                )
        }
    }
}
