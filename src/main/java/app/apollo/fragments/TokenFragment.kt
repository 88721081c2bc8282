/*
 * Parses a Token GraphQL fragment holding token, refresh, a mellelor value and an optional nested
 * error. TokenFragment.parse reads its fields in the order of its private fields array and hands
 * the error object to TokenError.parse. Only __typename, and code inside an error, are required.
 * Every other value stays null when the response omits it, so a parsed result may carry token
 * values, an error, both or neither.
 */
package app.apollo.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class TokenFragment(
    val __typename: String,
    val token: String?,
    val refresh: String?,
    val mellelor: String?,
    val error: TokenError?
) {
    // Printed under the GraphQL type name "Token".
    override fun toString(): String =
        "Token(__typename=$__typename, token=$token, refresh=$refresh, mellelor=$mellelor, error=$error)"

    data class TokenError(
        val __typename: String,
        val code: Int,
        val message: String?
    ) {
        // Printed under the GraphQL type name "Error".
        override fun toString(): String =
            "Error(__typename=$__typename, code=$code, message=$message)"

        companion object {
            /**
             * code is asserted non-null, so an error object without a code throws
             * NullPointerException, while a missing message is kept as null.
             */
            fun parse(reader: ResponseReader): TokenError {
                val __typename = reader.readString(fields[0])!!
                val code = reader.readInt(fields[1])!!
                val message = reader.readString(fields[2])

                return TokenError(
                    __typename = __typename,
                    code = code,
                    message = message)
            }

            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("code", "code", null, false, null),
                ResponseField.forString("message", "message", null, true, null)
            )
        }
    }

    companion object {
        /**
         * error is null when the response has no error object; otherwise TokenError.parse runs on
         * a reader scoped to that object.
         */
        fun parse(reader: ResponseReader): TokenFragment {
            val __typename = reader.readString(fields[0])!!
            val token = reader.readString(fields[1])
            val refresh = reader.readString(fields[2])
            // fields[3] carries the addBrandCode argument, so the argument map must match the
            // field as it is written in queryDocument.
            val mellelor = reader.readString(fields[3])
            val error = reader.readObject(fields[4]) { reader -> TokenError.parse(reader) }

            return TokenFragment(
                __typename = __typename,
                token = token,
                refresh = refresh,
                mellelor = mellelor,
                error = error)
        }

        /**
         * After trimMargin, each line starts at the text after its '|'. For example, "|  token"
         * becomes "  token".
         */
        val queryDocument: String = """
        |fragment Token on Token {
        |  __typename
        |  token
        |  refresh
        |  mellelor(addBrandCode: true)
        |  error {
        |    __typename
        |    code
        |    message
        |  }
        |}""".trimMargin()

        /**
         * This argument map mirrors mellelor(addBrandCode: true) in queryDocument. Change both
         * together.
         */
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("token", "token", null, true, null),
            ResponseField.forString("refresh", "refresh", null, true, null),
            ResponseField.forString("mellelor", "mellelor", mapOf("addBrandCode" to "true"), true, null),
            ResponseField.forObject("error", "error", null, true, null)
        )
    }
}
