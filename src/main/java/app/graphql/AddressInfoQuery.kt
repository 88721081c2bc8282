/*
 * Represents one GraphQL query that looks up a region by ID, and an address within that region,
 * for the Apollo client. The two constructor values feed both the variables map and the marshaller
 * that writes them into the request body. The request body is built by
 * OperationRequestBodyComposer from the operation ID, the minified document and those variables. A
 * response is parsed by SimpleOperationResponseParser, which starts at Data.fromResponse and
 * descends through Region and AddressInfo into Item and Point. Each step there reads fields in the
 * order of its FIELDS array.
 */
package app.graphql

import app.types.ScalarType as CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * As a data class, equality and hashing use only regionId and address, because the variables
 * object is not a constructor property.
 */
data class AddressInfoQuery(
    val regionId: String,
    val address: String,
) : Query<AddressInfoQuery.Data, AddressInfoQuery.Data, Operation.Variables> {

    // Built once per query and left out of serialization.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys must match the $-prefixed variable names declared in QUERY_DOCUMENT, or the
        // server would see unbound variables.
        override fun valueMap(): Map<String, Any?> {
            return mapOf("regionId" to regionId, "address" to address)
        }

        override fun marshaller(): InputFieldMarshaller {
            // The marshaller gets the enclosing query, so it writes the same regionId and address
            // that valueMap reports.
            return VariablesMarshaller(this@AddressInfoQuery)
        }
    }

    override fun operationId(): String = OPERATION_ID
    override fun variables(): Operation.Variables {
        return variables
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // All four arguments pass straight through, so the caller decides whether to send the
        // document text and whether to use persisted-query behaviour.
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Data is used as-is for both of the Query's data type parameters, so no conversion happens
     * here.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<AddressInfoQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer and reuses the BufferedSource path, so both inputs
     * share one parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<AddressInfoQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both single-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT, so a custom ID
     * adapter is used only when passed explicitly.
     */
    override fun parse(source: BufferedSource): Response<AddressInfoQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<AddressInfoQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The shorter overloads pass false and true, meaning no auto-persisted query and the full
     * document text included in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            /**
             * This is the root entry point that the response parser calls with a reader positioned
             * on the top-level data object.
             */
            override fun map(responseReader: ResponseReader): Data {
                return Data.fromResponse(responseReader)
            }
        }
    }

    override fun toString(): String {
        return "AddressInfoQuery(regionId=$regionId, address=$address)"
    }

    public data class Data(
        public val region: Region?,
    ) : Operation.Data {
        /**
         * Writing the data back (normalized cache, optimistic updates) is not used by this app.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            throw UnsupportedOperationException("AddressInfoQuery.Data has no marshaller")

        public companion object {
            // The argument map ties region's id argument to the regionId variable rather than a
            // literal, so the field is resolved with the caller's value.
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "region",
                    "region",
                    mapOf("id" to mapOf("kind" to "Variable", "variableName" to "regionId")),
                    true,
                    null
                ),
            )

            // A null or missing region yields Data(region = null) and does not throw, because the
            // field is declared nullable.
            public fun fromResponse(reader: ResponseReader): Data {
                return Data(
                    region = reader.readObject(FIELDS[0]) { regionReader -> Region.fromResponse(regionReader) }
                )
            }
        }
    }

    public data class Region(
        public val __typename: String,
        public val addressInfo: AddressInfo?,
    ) {
        public companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "addressInfo",
                    "addressInfo",
                    mapOf("address" to mapOf("kind" to "Variable", "variableName" to "address")),
                    true,
                    null
                    ),
            )

            /**
             * __typename is required, so a null there throws NullPointerException through !!. A
             * null addressInfo stays null.
             */
            public fun fromResponse(reader: ResponseReader): Region {
                return Region(
                    __typename = reader.readString(FIELDS[0])!!,
                    addressInfo = reader.readObject(FIELDS[1]) { infoReader -> AddressInfo.fromResponse(infoReader) }
                )
            }
        }
    }

    public data class AddressInfo(
        public val __typename: String,
        public val name: String,
        public val shortName: String,
        public val items: List<Item>,
        public val type: String,
        public val point: Point?,
    ) {
        public companion object {
            /**
             * fromResponse reads these by index, so reordering this array without updating
             * FIELDS[n] below would read the wrong field.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null),
                ResponseField.forList("items", "items", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forObject("point", "point", null, true, null)
            )

            /**
             * Every field except point is forced non-null. A response missing name, shortName,
             * items or type fails with NullPointerException instead of producing a partial
             * AddressInfo.
             */
            public fun fromResponse(reader: ResponseReader): AddressInfo {
                return AddressInfo(
                    __typename = reader.readString(FIELDS[0])!!,
                    name = reader.readString(FIELDS[1])!!,
                    shortName = reader.readString(FIELDS[2])!!,
                    items = reader.readList<Item>(
                        FIELDS[3]
                    ) { listItemReader ->
                        listItemReader.readObject<Item> { itemReader -> Item.fromResponse(itemReader) }
                    }!!.map { it!! },
                    type = reader.readString(FIELDS[4])!!,
                    point = reader.readObject(FIELDS[5]) { pointReader -> Point.fromResponse(pointReader) }
                )
            }
        }
    }

    public data class Item(
        public val __typename: String,
        public val name: String,
        public val type: String,
    ) {
        public companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("type", "type", null, false, null)
            )

            /**
             * All three strings are required, so any null field aborts parsing of the whole
             * response.
             */
            public fun fromResponse(reader: ResponseReader): Item {
                return Item(
                    __typename = reader.readString(FIELDS[0])!!,
                    name = reader.readString(FIELDS[1])!!,
                    type = reader.readString(FIELDS[2])!!
                )
            }
        }
    }

    public data class Point(
        public val __typename: String,
        public val latitude: Double,
        public val longitude: Double,
    ) {
        public companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("latitude", "latitude", null, false, null),
                ResponseField.forDouble("longitude", "longitude", null, false, null)
            )

            /**
             * Both coordinates are read as doubles and forced non-null. A point object without
             * latitude throws even though point itself may be absent.
             */
            public fun fromResponse(reader: ResponseReader): Point {
                return Point(
                    __typename = reader.readString(FIELDS[0])!!,
                    latitude = reader.readDouble(FIELDS[1])!!,
                    longitude = reader.readDouble(FIELDS[2])!!
                )
            }
        }
    }

    // Writes the query variables into the request.
    private class VariablesMarshaller(private val query: AddressInfoQuery) : InputFieldMarshaller {
        /**
         * Field names here must match the variable names in the document, as with valueMap.
         */
        override fun marshal(writer: InputFieldWriter) {
            with(writer) {
                // regionId goes through writeCustom with the ID scalar, so the ScalarTypeAdapters
                // passed to composeRequestBody decide how it is encoded. The address is written as
                // a plain string.
                writeCustom("regionId", CustomType.ID, query.regionId)
                writeString("address", query.address)
            }
        }
    }

    companion object {
        /**
         * This fixed string is what operationId() returns and what the request composer sends as
         * the operation identifier.
         */
        private const val OPERATION_ID: String = "3f5a78aeab119722fb7fb73040829ac8d0742617ff89b0d4f7e1da1094881aad"
        /**
         * trimMargin strips each line up to "|". The ${'$'} template inserts a literal dollar
         * sign, so "${'$'}regionId" becomes "$regionId". minify then collapses the whitespace
         * before the document is sent.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |query AddressInfo(${'$'}regionId: ID!, ${'$'}address: String!) {
          |  region(id: ${'$'}regionId) {
          |    __typename
          |    addressInfo(address: ${'$'}address) {
          |      __typename
          |      name
          |      shortName
          |      items {
          |        __typename
          |        name
          |        type
          |      }
          |      type
          |      point {
          |        __typename
          |        latitude
          |        longitude
          |      }
          |    }
          |  }
          |}
        """.trimMargin()
        )
        /**
         * The name returned here matches the "query AddressInfo" name inside QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "AddressInfo"
            }
        }
    }
}
