/*
 * Defines a GraphQL mutation that takes no arguments and selects only the non-null string field
 * hello. It follows the same pattern as the query operations: a fixed ID and minified text,
 * request bodies built by OperationRequestBodyComposer, and responses parsed by
 * SimpleOperationResponseParser through responseFieldMapper into Data. The class holds no state,
 * so one instance can be reused for any number of requests.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * A plain class, not a data class, because there are no constructor values to compare or copy.
 */
class RecaptchaMutation : Mutation<RecaptchaMutation.Data, RecaptchaMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Every other parse overload ends up here, with ScalarTypeAdapters.DEFAULT filled in when none
     * is given.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<RecaptchaMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<RecaptchaMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<RecaptchaMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<RecaptchaMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * false and true mean no automatic persisted query and the full mutation text in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    // The mutation takes no arguments
    override fun variables(): Operation.Variables {
        // The shared empty Variables instance yields an empty valueMap, so the request carries no
        // variable values.
        return Operation.EMPTY_VARIABLES
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.fromResponse(responseReader)
            }
        }
    }

    /**
     * Identity, because the raw and wrapped data types are both Data.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    data class Data(val hello: String) : Operation.Data {
      /**
       * Writing the data back (normalized cache, optimistic updates) is not used by this app.
       */
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("RecaptchaMutation.Data has no marshaller")

        companion object {
            fun fromResponse(reader: ResponseReader): Data {
                // hello is non-null; if the response omits it or has it as null, the !! throws
                // while parsing.
                val hello: String = reader.readString(fields[0])!!
                return Data(hello)
            }

            // The false nullable flag matches the non-null hello property and the !! in
            // fromResponse.
            private val fields: Array<out ResponseField> = arrayOf(
                ResponseField.forString("hello", "hello", null, false, null)
            )
        }
    }

    companion object {
        const val OPERATION_ID = "f171a45ef6b3ee04ab8ce8afa1c22ba276412de2203d242d5a69cb5f0588316c"
        /**
         * The mutation text selects hello and nothing else; minify compacts its whitespace before
         * it is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation Recaptcha {\n" +
            "  hello\n" +
            "}"
        )
        /**
         * Must match the name in QUERY_DOCUMENT, Recaptcha, since it is reported as the operation
         * name.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "Recaptcha"
            }
        }
    }
}
