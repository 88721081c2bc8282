/*
 * Reads an Error object from a GraphQL response into a data class holding its typename, integer
 * code and optional message, using the field table and the invoke operator in the Mapper
 * companion.
 */
package app.apollo.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Fields of the `ErrorFields` fragment on an Error.
 */
data class ErrorFields(
    val __typename: String,
    val code: Int,
    val message: String?
) {
    companion object Mapper {
        val responseFields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, null),
                ResponseField.forInt("code", "code", null, false, null),
                ResponseField.forString("message", "message", null, true, null)
        )

        val queryDocument: String = "fragment ErrorFields on Error {\n" +
                "  __typename\n" +
                "  code\n" +
                "  message\n" +
                "}"

        /**
         * Positions 0 to 2 of responseFields feed typename, code and message in turn. The first
         * two are required, so a null from the reader fails at !!, while message may stay null.
         */
        operator fun invoke(reader: ResponseReader) : ErrorFields = ErrorFields(
                __typename = reader.readString(responseFields[0])!!,
                code = reader.readInt(responseFields[1])!!,
                message = reader.readString(responseFields[2])
            )
    }
}
