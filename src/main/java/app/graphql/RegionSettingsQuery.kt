/*
 * Builds and decodes a query that fetches one region's settings by id: delivery time, minimum
 * prices, birthday discount, and the RegionFields and EngigeeringMode fragments. regionId is the
 * only input. The variables object writes it as an ID custom scalar, and
 * OperationRequestBodyComposer combines it with the minified document and the operation name kept
 * in the companion. Responses flow from any parse overload into SimpleOperationResponseParser,
 * then through Parser, Data.map, Region.map and Fragments.map.
 */
package app.graphql

import app.apollo.fragments.EngineeringModeFields
import app.apollo.fragments.RegionFields
import app.types.ScalarType
import kotlin.jvm.Transient
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * As a data class, its equality and hashing use regionId alone. The variables property declared in
 * the body is not part of them.
 */
data class RegionSettingsQuery(val regionId: String): Query<RegionSettingsQuery.Data, RegionSettingsQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return "f599d5fca884f5fd359ae1327e443489c0dc7bf171e1209c76e9d52c24fdaa6e"
    }
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }
    /**
     * Every other parse overload ends here, and passing this gives the parser this query's field
     * mapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString is written into a fresh okio Buffer so that it can be read as a
     * BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The short overloads send the full document without auto-persist. The three-argument overload
     * lets callers set both flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * mapData is an identity, so callers get exactly the Data the parser produced, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return mapData(data as Data?)
    }

     fun mapData(data: Data?): Data? {
        return data
    }

    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object: InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // writeCustom sends regionId through the adapter that the supplied
                // ScalarTypeAdapters holds for ScalarType.ID, rather than writing a plain string.
                writer.writeCustom("regionId", ScalarType.ID, regionId)
            }
        }
        // valueMap holds the raw string without the ID adapter. For RegionSettingsQuery("42") it
        // is {regionId=42}.
        override fun valueMap(): Map<String, Any> {
            val v = mutableMapOf<String, Any>()
            v["regionId"] = regionId
            return v
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Returns a fresh stateless Parser on each call.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Parser()

    companion object {
        // The query names its variable regionId, while the region field's argument is id. Both
        // fragment definitions follow the query in the same minified text.
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query RegionSettingsQuery(\$regionId: ID!) {\n" + "  region(id: \$regionId) {\n" + "    __typename\n" + "    ...RegionFields\n" + "    deliveryTime\n" + "    minPrice\n" + "    minPriceWithLunch\n" + "    birthdayDiscount\n" + "    ...EngigeeringMode\n" + "  }\n" + "}\n" + "fragment RegionFields on Region {\n" + "  __typename\n" + "  id\n" + "  name\n" + "  center {\n" + "    __typename\n" + "    latitude\n" + "    longitude\n" + "  }\n" + "  variables {\n" + "    __typename\n" + "    value\n" + "    variable\n" + "  }\n" + "  bounds\n" + "  phones\n" + "  domain\n" + "}\n" + "fragment EngigeeringMode on Region {\n" + "  __typename\n" + "  engineeringMode\n" + "  engineeringModeAlert\n" + "}")
        private val OPERATION_NAME : OperationName = object: OperationName {
            override fun name(): String = "RegionSettingsQuery"
        }
    }
    class Parser : ResponseFieldMapper<Data> {
        /**
         * Delegates straight to the Data companion's map with the top-level reader.
         */
        override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
    }
    /**
     * region is nullable, so a null region in the response produces Data(null).
     */
    data class Data(val region: Region?): Operation.Data {
      /**
       * Writing the data back (normalized cache, optimistic updates) is not used by this app.
       */
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("RegionSettingsQuery.Data has no marshaller")

        data class Region(val __typename: String, val deliveryTime: Int, val minPrice: Int, val minPriceWithLunch: Int, val birthdayDiscount: Int, val fragments: Fragments) {
            // engigeeringMode holds the result of the EngigeeringMode spread, typed as
            // EngineeringModeFields.
            data class Fragments(val regionFields: RegionFields, val engigeeringMode: EngineeringModeFields){
                companion object{
                    private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null), ResponseField.forFragment("__typename", "__typename", null))
                    fun map(responseReader: ResponseReader): Fragments {
                        // The fragments are read in the order they are spread in the document,
                        // RegionFields first. Each non-null cast fails if its fragment is absent.
                        val regionFields = responseReader.readFragment(FIELDS[0]){ responseReader1: ResponseReader -> RegionFields.Companion.invoke(responseReader1) } as RegionFields
                        val engigeeringMode = responseReader.readFragment(FIELDS[1]){ responseReader1: ResponseReader -> EngineeringModeFields.invoke(responseReader1) } as EngineeringModeFields
                        return Fragments(regionFields, engigeeringMode)
                    }
                }
            }
            companion object {
                /**
                 * deliveryTime, minPrice, minPriceWithLunch and birthdayDiscount are declared as
                 * non-optional ints, matching the non-null Kotlin properties.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("deliveryTime", "deliveryTime", null, false, null), ResponseField.forInt("minPrice", "minPrice", null, false, null), ResponseField.forInt("minPriceWithLunch", "minPriceWithLunch", null, false, null), ResponseField.forInt("birthdayDiscount", "birthdayDiscount", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

                fun map(responseReader: ResponseReader): Region {
                    val typename: String = responseReader.readString(FIELDS[0])!!
                    // Each !! throws a NullPointerException if the server sends null for that
                    // field. The whole parse then fails instead of yielding a partial Region.
                    val deliveryTime: Int = responseReader.readInt(FIELDS[1])!!
                    val minPrice: Int = responseReader.readInt(FIELDS[2])!!
                    val minPriceWithLunch: Int = responseReader.readInt(FIELDS[3])!!
                    val birthdayDiscount: Int = responseReader.readInt(FIELDS[4])!!
                    // The fragments are read from the same reader, because their fields sit beside
                    // the scalars inside the region object.
                    val fragments = Fragments.Companion.map(responseReader)
                    return Region(typename, deliveryTime, minPrice, minPriceWithLunch, birthdayDiscount, fragments)
                }
            }
        }
        companion object {
            /**
             * The argument map binds the field argument id to the variable regionId, so the field
             * is resolved against the value held in variables.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("region", "region", mapOf(Pair("id", mapOf(Pair("kind", "Variable"), Pair("variableName", "regionId")))), true, null))

            fun map(responseReader: ResponseReader): Data {
                // Region.map runs only when region is present. The cast to Region? keeps a null
                // result.
                val region = responseReader.readObject(FIELDS[0]) { responseReader1: ResponseReader -> Region.map(responseReader1) } as Region?
                return Data(region)
            }
        }
    }
}
