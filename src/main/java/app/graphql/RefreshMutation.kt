/*
 * Describes a GraphQL mutation with no variables that asks the server for a Token result and reads
 * it into RefreshMutation.Data. The request carries the minified document, which holds both the
 * Refresh mutation and the Token fragment it spreads, or operationId when the caller enables
 * persisted queries. Responses go through SimpleOperationResponseParser and MutationMapper into
 * Data.map and then Refresh.map. Refresh.map reads __typename and passes the same reader to
 * Fragments.map, so TokenFragment.parse reads the fragment fields from the same refresh object.
 * The result types only read data, because Data's marshaller throws.
 */
package app.graphql

import app.apollo.fragments.TokenFragment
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
 * Has no properties and does not override equals or hashCode, so two instances are never equal,
 * even though they produce identical requests.
 */
class RefreshMutation : Mutation<RefreshMutation.Data, RefreshMutation.Data, Operation.Variables> {
    
    /**
     * Persisted-query identifier. It must stay paired with the whole OPERATION_DOCUMENT, including
     * the fragment definition.
     */
    override fun operationId(): String {
        return "d7703a155b1f8c81d227433c8b97066067ef4aec1f7d4c89543f1beefaea485c"
    }
    
    override fun queryDocument(): String {
        return OPERATION_DOCUMENT
    }
    
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }
    
    /**
     * The mutation takes no arguments, so the shared EMPTY_VARIABLES instance is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }
    
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return MutationMapper()
    }
    
    /**
     * The parsed data is returned unchanged, including a null result.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }
    
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<RefreshMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that every parse overload ends in
     * SimpleOperationResponseParser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<RefreshMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<RefreshMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<RefreshMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The short forms always include the query text and turn persisted queries off.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }
    
    class MutationMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.map(reader = responseReader)
        }
    }
    
    /**
     * refresh is nullable because its field is declared optional, so a null refresh in the
     * response gives Data(null).
     */
    data class Data(
        val refresh: Refresh?,
    ) : Operation.Data {
      /**
       * Writing the data back (normalized cache, optimistic updates) is not used by this app.
       */
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("RefreshMutation.Data has no marshaller")

        companion object {
            val FIELDS = arrayOf(
                ResponseField.forObject(
                    responseName = "refresh",
                    fieldName = "refresh",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )
            
            // The lambda runs only for a non-null refresh object and builds Refresh from the
            // nested reader.
            fun map(reader: ResponseReader): Data {
                return Data(
                    refresh = reader.readObject<Refresh>(FIELDS[0]
                    ) { reader1 -> Refresh.map(reader = reader1) }
                )
            }
        }
    }
    
    data class Refresh(
        val __typename: kotlin.String,
        val fragments: Refresh.Fragments,
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
            
            /**
             * Reads __typename first, then hands the same reader, still on the refresh object, to
             * Fragments.map. The fragment's fields therefore come from the object that also held
             * __typename, not from a nested one.
             */
            fun map(reader: ResponseReader): Refresh {
                return Refresh(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Refresh.Fragments.map(reader = reader)
                )
            }
        }
        
        data class Fragments(
            val token: TokenFragment,
        ) {
            companion object {
                val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
                
                /**
                 * The !! makes a null fragment result fail the whole parse instead of producing a
                 * Refresh without a token.
                 */
                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                        token = reader.readFragment<TokenFragment>(FIELDS[0]) {
                            reader1 -> TokenFragment.parse(reader = reader1) }!!
                    )
                }
            }
        }
    }
    
    companion object {
        /**
         * The ...Token spread only resolves because the fragment definition is sent in the same
         * document. mellelor's addBrandCode is a literal, not a variable.
         */
        private val OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation Refresh {\n" +
                "  refresh {\n" +
                "    __typename\n" +
                "    ...Token\n" +
                "  }\n" +
                "}\n" +
                "fragment Token on Token {\n" +
                "  __typename\n" +
                "  token\n" +
                "  refresh\n" +
                "  mellelor(addBrandCode: true)\n" +
                "  error {\n" +
                "    __typename\n" +
                "    code\n" +
                "    message\n" +
                "  }\n" +
                "}"
        )
        
        /**
         * The name Refresh matches the mutation name in the document text.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "Refresh"
            }
        }
    }
}
