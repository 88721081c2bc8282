/*
 * Describes one GraphQL query that sends a region ID and a search string, and reads back a
 * nullable region holding a non-null list of address suggestions. On the request side, the library
 * calls variables() and composeRequestBody(), which put the two arguments next to the minified
 * OPERATION_DOCUMENT or the operationId, as the flags decide. On the response side, parse() hands
 * the JSON to SimpleOperationResponseParser. That parser uses responseFieldMapper() to walk from
 * Data to Region to each AddressSuggest, each step driven by its FIELDS array. The result types
 * only read data: Data's marshaller throws, so a parsed result cannot be written back through this
 * class.
 */
package app.graphql

import app.types.ScalarType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
 * 주소 검색 제안 목록을 받아오기 위한 GraphQL 쿼리
 */
data class AddressSuggestQuery(
    val regionId: String,
    val query: String
) : Query<AddressSuggestQuery.Data, AddressSuggestQuery.Data, Operation.Variables> {
    @Transient
    private val responseFieldMapper: Operation.Variables =
        object : Operation.Variables() {
            override fun marshaller(): InputFieldMarshaller {
                // Writes the variables in declaration order. regionId goes through writeCustom
                // with ScalarType.ID, so the adapter registered for that scalar in the
                // ScalarTypeAdapters used for composing decides its JSON form. query is written as
                // a plain string.
                return InputFieldMarshaller {
                    writer ->
                    writer.writeCustom("regionId", ScalarType.ID, regionId)
                    writer.writeString("query", query)
                }
            }

            // Gives the same two variables as a map. LinkedHashMap keeps the insertion order,
            // regionId then query, for anything that iterates the map.
            override fun valueMap(): Map<String, Any> {
                val result = LinkedHashMap<String, Any>()
                result["regionId"] = regionId
                result["query"] = query
                return result
            }
        }

    /**
     * Fixed identifier for persisted-query requests. It has to stay paired with
     * OPERATION_DOCUMENT, so editing the document without changing this value would point the
     * server at a different or unknown query.
     */
    override fun operationId(): String {
        return "67ee643b63bfeec18698fb1364a7d6572da87d9837fb1a320b72fd71e8ee8f8c"
    }

    override fun queryDocument(): String {
        return OPERATION_DOCUMENT
    }

    /**
     * Passes both flags through unchanged to the library composer, which decides from them whether
     * the query text and the operationId end up in the request body.
     */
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

    override fun variables(): Operation.Variables {
        return responseFieldMapper
    }

    /**
     * Returns a new stateless mapper on every call, so no state is carried between parses.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return AddressSuggestMapper()
    }

    /**
     * The data type and the wrapped type are the same class here, so the parsed data comes back
     * unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<AddressSuggestQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer, so the ByteString overloads share the
     * BufferedSource path and its parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<AddressSuggestQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Without an adapters argument, ScalarTypeAdapters.DEFAULT is used. Any custom adapter for
     * ScalarType.ID that is supplied elsewhere therefore does not apply to these calls.
     */
    override fun parse(source: BufferedSource): Response<AddressSuggestQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<AddressSuggestQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The short forms fix autoPersistQueries to false and withQueryDocument to true, so these
     * bodies always carry the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Equality depends only on regionId and query, so two queries built with the same arguments
     * compare equal even when they are different instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressSuggestQuery) return false
        if (regionId != other.regionId) return false
        if (query != other.query) return false
        return true
    }

    /**
     * Combines the hashes starting from 0 with multiplier 31: for hash codes a and b the result is
     * 31*(31*0+a)+b = 31a+b. Overflow wraps silently, as Int arithmetic does.
     */
    override fun hashCode(): Int {
        var __result = 0
        __result = 31 * __result + regionId.hashCode()
        __result = 31 * __result + query.hashCode()
        return __result
    }

    override fun toString(): String {
        return "AddressSuggestQuery(regionId=$regionId, query=$query)"
    }

    /**
     * The library calls this with a reader positioned at the response's data object. It only
     * forwards to Data.map.
     */
    class AddressSuggestMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.map(responseReader)
        }
    }

    /**
     * region is nullable because its field is declared optional, so a null region in the response
     * gives Data(null) instead of an error.
     */
    data class Data(
        val region: Region?
    ) : Operation.Data {
      /**
       * Writing the data back (normalized cache, optimistic updates) is not used by this app.
       */
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("AddressSuggestQuery.Data has no marshaller")

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (region != other.region) return false
            return true
        }

        override fun hashCode(): Int {
            return region?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(region=$region)"
        }

        companion object {
            /**
             * The argument map records that the region field's id argument is bound to the
             * regionId variable, which mirrors region(id: $regionId) in OPERATION_DOCUMENT.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    "region",
                    "region",
                    mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "regionId"
                        )
                    ),
                    /* optional = */true,
                    null
                )
            )

            /**
             * readObject calls the lambda only for a non-null region object. Region.map then reads
             * the nested fields with the inner reader.
             */
            fun map(reader: ResponseReader): Data {
                return Data(region = reader.readObject(FIELDS[0]) { reader1: ResponseReader ->
                    Region.map(reader1)
                })
            }
        }
    }

    data class Region(
        val __typename: String,
        val addressSuggest: List<AddressSuggest>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Region) return false
            if (__typename != other.__typename) return false
            if (addressSuggest != other.addressSuggest) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = 0
            __result = 31 * __result + __typename.hashCode()
            __result = 31 * __result + addressSuggest.hashCode()
            return __result
        }

        override fun toString(): String {
            return "Region(__typename=$__typename, addressSuggest=$addressSuggest)"
        }

        companion object {
            /**
             * The addressSuggest entry binds its query argument to the query variable, which
             * mirrors addressSuggest(query: $query). The field is declared non-optional.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "addressSuggest",
                    "addressSuggest",
                    mapOf(
                        "query" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "query"
                        )
                    ),
                    /* optional = */false,
                    null
                )
            )

            /**
             * Both fields are required. A null __typename, a null list or a null item inside the
             * list fails at the !! instead of giving a partial Region. An empty JSON list maps to
             * an empty addressSuggest.
             */
            fun map(reader: ResponseReader): Region {
                return Region(
                    __typename = reader.readString(FIELDS[0])!!,
                    addressSuggest = reader.readList<AddressSuggest>(FIELDS[1]) { listItemReader: ResponseReader.ListItemReader ->
                        listItemReader.readObject<AddressSuggest> { reader1: ResponseReader ->
                            AddressSuggest.map(
                                reader1
                            )
                        }
                    }!!.map { it!! }
                )
            }
        }
    }

    /**
     * Each suggestion requires __typename and name, while shortName may be absent or null.
     */
    data class AddressSuggest(
        val __typename: String,
        val name: String,
        val shortName: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddressSuggest) return false
            if (__typename != other.__typename) return false
            if (name != other.name) return false
            if (shortName != other.shortName) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = 0
            __result = 31 * __result + __typename.hashCode()
            __result = 31 * __result + name.hashCode()
            // A null shortName contributes 0. This keeps hashCode consistent with equals, which
            // treats two null shortNames as equal.
            __result = 31 * __result + (shortName?.hashCode() ?: 0)
            return __result
        }

        override fun toString(): String {
            return "AddressSuggest(__typename=$__typename, name=$name, shortName=$shortName)"
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, true, null)
            )

            /**
             * For example, {"__typename":"T","name":"A","shortName":null} maps to
             * AddressSuggest("T","A",null). A null name fails at the !! instead.
             */
            fun map(reader: ResponseReader): AddressSuggest {
                return AddressSuggest(
                    __typename = reader.readString(FIELDS[0])!!,
                    name = reader.readString(FIELDS[1])!!,
                    shortName = reader.readString(FIELDS[2])
                )
            }
        }
    }

    companion object {
        /**
         * Minified once when the companion loads. The field names here must match the FIELDS
         * arrays, because the mappers read exactly those keys from the response.
         */
        private val OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
            "query AddressSuggest(\$regionId: ID!, \$query: String!) {\n" +
                    "  region(id: \$regionId) {\n" +
                    "    __typename\n" +
                    "    addressSuggest(query: \$query) {\n" +
                    "      __typename\n" +
                    "      name\n" +
                    "      shortName\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )
        /**
         * The name AddressSuggest matches the operation name in the document text.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "AddressSuggest"
            }
        }
    }
}
