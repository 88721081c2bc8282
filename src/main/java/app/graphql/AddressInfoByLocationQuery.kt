/*
 * Builds a GraphQL query that asks the server for the address details at a location within a
 * region, given a required region ID and optional latitude and longitude. The outer class gives
 * the Apollo runtime its variables, its minified query text and its request bodies. Responses go
 * through SimpleOperationResponseParser, which calls responseFieldMapper; parsing then runs down
 * from Data to Region to AddressInfo, and from there to Item and Point, each through its own
 * fromResponse. Each nested type reads by index from its private fields array, so that array's
 * order must match what fromResponse reads.
 */
package app.graphql

import app.types.ScalarType as CustomType
import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * lat and lng are Input wrappers, so a coordinate can be left out of the request. Input.absent()
 * omits the key. A defined Input holding null sends an explicit null.
 */
data class AddressInfoByLocationQuery(val regionId: String, val lat: Input<Double>, val lng: Input<Double>)
    : Query<AddressInfoByLocationQuery.Data, AddressInfoByLocationQuery.Data, Operation.Variables> {
    // The optional coordinates are only sent when they were set
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // A LinkedHashMap keeps insertion order, so iteration always yields regionId first,
            // then lat and lng if present.
            val result: MutableMap<String, Any?> = LinkedHashMap()
            result["regionId"] = regionId
            // Example: with lat = Input.optional(52.5) and lng = Input.absent(), the map is
            // {regionId=…, lat=52.5} and has no lng key.
            if (lat.defined) {
                result["lat"] = lat.value
            }
            if (lng.defined) {
                result["lng"] = lng.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // regionId is written as the custom ID scalar rather than as a plain string.
                    // The adapter registered for CustomType.ID in the ScalarTypeAdapters passed to
                    // compose decides its JSON form.
                    writer.writeCustom("regionId", CustomType.ID, regionId)
                    if (lat.defined) {
                        writer.writeDouble("lat", lat.value)
                    }
                    if (lng.defined) {
                        writer.writeDouble("lng", lng.value)
                    }
                }
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Reads the whole response body and maps its data section with responseFieldMapper. The other
     * three parse overloads all end here.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<AddressInfoByLocationQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh okio Buffer so the BufferedSource overload can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<AddressInfoByLocationQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<AddressInfoByLocationQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<AddressInfoByLocationQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * false and true mean no automatic persisted query and the full QUERY_DOCUMENT in the body.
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
        // The caller chooses both flags. With autoPersistQueries set, the operation ID from
        // OPERATION_ID goes into the body, and withQueryDocument decides whether the query text
        // goes along with it.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.fromResponse(responseReader);
            }
        }
    }

    /**
     * The raw data type and the wrapped type are both Data, so the data passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    data class Data(val region: Region?) : Operation.Data {
      /**
       * Writing the data back (normalized cache, optimistic updates) is not used by this app.
       */
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("AddressInfoByLocationQuery.Data has no marshaller")

        companion object {
            fun fromResponse(reader: ResponseReader): Data {
                // If the response has region as null, readObject returns null without calling the
                // lambda, and Data holds a null region.
                val region = reader.readObject(fields[0]) { fields -> Region.fromResponse(fields) }
                return Data(region)
            }

            // The region field's id argument is bound to the regionId variable, not to a literal.
            // The true flag marks the field as nullable.
            private val fields: Array<out ResponseField> = arrayOf(
                ResponseField.forObject(
                    "region",
                    "region",
                    mapOf(
                        Pair(
                            "id", mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "regionId")
                            )
                        )
                    ),
                    true,
                    null
                )
            )
        }
    }

    data class Region(val __typename: String, val addressInfo: AddressInfo?) {
        companion object {
            fun fromResponse(reader: ResponseReader): Region {
                // __typename is declared non-null; a null or missing value makes the !! throw
                // during parsing.
                val __typename: String = reader.readString(fields[0])!!
                val addressInfo = reader.readObject(
                    fields[1]
                ) { reader -> AddressInfo.fromResponse(reader) }

                return Region(__typename, addressInfo)
            }

            /**
             * The lat and lng arguments are bound to the same-named variables. When a coordinate
             * is absent from the variables, the server sees that variable as unset.
             */
            private val fields: Array<out ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "addressInfo",
                    "addressInfo",
                    mapOf(
                        Pair("lat", mapOf(Pair("kind", "Variable"), Pair("variableName", "lat"))),
                        Pair("lng", mapOf(Pair("kind", "Variable"), Pair("variableName", "lng")))
                    ),
                    true,
                    null
                )
            )
        }
    }

    data class AddressInfo(
        val __typename: String,
        val name: String,
        val shortName: String,
        val items: List<Item>,
        val type: String,
        val point: Point?
    ) {
        companion object {
            fun fromResponse(reader: ResponseReader): AddressInfo {
                val __typename: String = reader.readString(fields[0])!!
                val name: String = reader.readString(fields[1])!!
                val shortName: String = reader.readString(fields[2])!!
                // Each list element is read as an object. The !! calls make a null list or a null
                // element throw, while an empty list gives an empty List.
                val items: List<Item> = reader.readList(
                    fields[3]) { reader -> reader.readObject { reader ->
                    Item.fromResponse(reader)
                }
                }!!.map { it!! }
                val type: String = reader.readString(fields[4])!!
                val point = reader.readObject(
                    fields[5]
                ) { reader -> Point.fromResponse(reader) }

                return AddressInfo(__typename, name, shortName, items, type, point)
            }

            /**
             * Indices 0 to 5 here match the reads in fromResponse above. Only point is marked
             * nullable, which matches it being the only optional property.
             */
            private val fields: Array<out ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null),
                ResponseField.forList("items", "items", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forObject("point", "point", null, true, null)
            )
        }
    }

    data class Item(val __typename: String, val name: String, val type: String) {
        companion object {
            fun fromResponse(reader: ResponseReader): Item {
                val __typename: String = reader.readString(fields[0])!!
                val name: String = reader.readString(fields[1])!!
                val type: String = reader.readString(fields[2])!!

                return Item(__typename, name, type)
            }

            private val fields: Array<out ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("type", "type", null, false, null)
            )
        }
    }

    data class Point(val __typename: String, val latitude: Double, val longitude: Double) {
        companion object {
            fun fromResponse(reader: ResponseReader): Point {
                val __typename: String = reader.readString(fields[0])!!
                // readDouble returns a nullable Double; !! unboxes it and throws if the server
                // sent null.
                val latitude: Double = reader.readDouble(fields[1])!!
                val longitude: Double = reader.readDouble(fields[2])!!

                return Point(__typename, latitude, longitude)
            }

            private val fields: Array<out ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("latitude", "latitude", null, false, null),
                ResponseField.forDouble("longitude", "longitude", null, false, null)
            )
        }
    }

    companion object {
        /**
         * A fixed identifier returned by operationId(); nothing in this class derives or checks it
         * against QUERY_DOCUMENT.
         */
        const val OPERATION_ID = "ce4e5672dd96ad058ee905ab401e5c2703a9209489aaf7daf794f4ba3b0b1d2e"

        /**
         * The \$ escapes stop Kotlin string templating, so $regionId, $lat and $lng reach the
         * GraphQL text literally. minify then compacts the whitespace of the multi-line text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query AddressInfoByLocation(\$regionId: ID!, \$lat: Float, \$lng: Float) {\n" +
            "  region(id: \$regionId) {\n" +
            "    __typename\n" +
            "    addressInfo(lat: \$lat, lng: \$lng) {\n" +
            "      __typename\n" +
            "      name\n" +
            "      shortName\n" +
            "      items {\n" +
            "        __typename\n" +
            "        name\n" +
            "        type\n" +
            "      }\n" +
            "      type\n" +
            "      point {\n" +
            "        __typename\n" +
            "        latitude\n" +
            "        longitude\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}"
        )

        /**
         * The name returned here must match the operation name in QUERY_DOCUMENT,
         * AddressInfoByLocation.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "AddressInfoByLocation"
            }
        }
    }
}
