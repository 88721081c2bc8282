/*
 * Defines a GraphQL query with no variables that asks for the current user's type name and ref,
 * and turns the JSON reply into typed objects. composeRequestBody builds the request body from the
 * minified document and the operation name. parse passes this query to
 * SimpleOperationResponseParser, and responseFieldMapper supplies the RefResponseMapper that turns
 * the reader into Data, which then reads the nested User. The ByteString overloads and the
 * overloads without adapters all end up in the BufferedSource form, using
 * ScalarTypeAdapters.DEFAULT when none is given.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class RefQuery : Query<RefQuery.Data, RefQuery.Data, Operation.Variables> {
    /**
     * Returns a fixed id string, so every instance reports the same operation id.
     */
    override fun operationId(): String {
        return "622b4931f87e1d4dfa17b0fdbc70cc0596821c00188a831f543e3343cd68817f"
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<RefQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<RefQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<RefQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<RefQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The false and true arguments are autoPersistQueries and withQueryDocument, so the body
     * always carries the full query document and no persisted-query request; the parameterless
     * overload below does the same with default adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Bridges the reader to Data.read; responseFieldMapper creates a new one on each call.
     */
    private class RefResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.read(responseReader)
        }
    }

    data class Data(val user: User?) : Operation.Data {
      /**
       * Writing the data back (normalized cache, optimistic updates) is not used by this app.
       */
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("RefQuery.Data has no marshaller")


        companion object {
            // user is a nullable object field with no arguments, so a JSON null user gives
            // Data(user = null) instead of a parse failure.
            private val FIELDS = arrayOf(
                    ResponseField.forObject("user", "user",
                            null,
                            true,
                            null)
            )

            fun read(reader: ResponseReader): Data {
                // The lambda receives a reader scoped to the nested user object, and User.read
                // pulls its fields from that reader.
                val user = reader.readObject(FIELDS[0]) { reader -> User.read(reader) }
                return Data(
                        user = user)
            }
        }
    }

    data class User(
            val __typename: String,
            val ref: String?
    ) {
        companion object {
            /**
             * __typename is declared non-null, and ref is declared nullable, which is why User.ref
             * is a String?.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename",
                        null,
                        false,
                        null),
                ResponseField.forString("ref", "ref",
                        null,
                        true,
                        null)
            )

            fun read(reader: ResponseReader): User {
                // __typename is unwrapped with !!, so a reply without it throws
                // NullPointerException during parsing, while a missing ref simply stays null.
                return User(
                        __typename = reader.readString(FIELDS[0])!!,
                        ref = reader.readString(FIELDS[1]))
            }
        }
    }

    /**
     * Passes the caller's flags straight through, unlike the two overloads above, which fix them.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * The query's data type and its wrapped type are both Data, so wrapping returns the value
     * unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return RefResponseMapper()
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The document declares no variables, so an empty set is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    companion object {
        /**
         * Minifying collapses the newlines and indentation of the document text before it is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query Ref {\n  user {\n    __typename\n    ref\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "Ref"
        }
    }

}
