package app.apollo.fragments

import com.apollographql.apollo.api.ResponseField

/**
 * Fields of the `ErrorFields` fragment on an Error.
 */
data class ErrorFields(
    val __typename: String,
    val code: Int,
    val message: String?
) {
    companion object Mapper {
        /**
         * invoke reads these by index, so keep this order.
         */
        val responseFields: Array<ResponseField> = arrayOf(ResponseField.g.i("__typename",
                "__typename", null, false, null),
                ResponseField.g.f("code", "code", null, false, null),
                ResponseField.g.i("message", "message", null, true, null)
        )

        val queryDocument: String = "fragment ErrorFields on Error {\n" +
                "  __typename\n" +
                "  code\n" +
                "  message\n" +
                "}"

        /**
         * A null __typename or code throws NullPointerException, while a null message stays null.
         */
        operator fun invoke(reader: p0.n_2) : ErrorFields = ErrorFields(
                __typename = reader.c(responseFields[0])!!,
                code = reader.j(responseFields[1])!!,
                message = reader.c(responseFields[2])
            )
    }
}
