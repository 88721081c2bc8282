/*
 * Describes the GraphQL query that asks a region for the shop at a given latitude and longitude,
 * and decodes the reply into nested Data, Region, GetShop and Delivery objects. Building a request
 * uses the companion's document, name and id, plus a variables object. That object always sends
 * regionId, lat and lng, but sends time only when the caller defined it. Parsing runs through
 * SimpleOperationResponseParser into ShopResponseMapper. Each nested class's fromResponse then
 * reads its own FIELDS array by index, so the order of each array and the reads that use it must
 * change together.
 */
package app.graphql

import com.apollographql.apollo.api.Input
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
import app.types.ScalarType as CustomType
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class ShopQuery(
  val regionId: String,
  val lat: Double,
  val lng: Double,
  val time: Input<Int>
) : Query<ShopQuery.Data, ShopQuery.Data, Operation.Variables> {

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ShopQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ShopQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<ShopQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<ShopQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Key names must match the $regionId, $lat, $lng and $time declarations in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["regionId"] = regionId
      this["lat"] = lat
      this["lng"] = lng
      // An undefined time is left out of the map entirely, so the key is absent rather than
      // present with null; a defined Input holding null still adds the key.
      if (time.defined) {
        this["time"] = time.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      it.writeCustom("regionId", CustomType.ID, regionId)
      // The Double coordinates are sent for the Float! variables, because GraphQL Float is double
      // precision.
      it.writeDouble("lat", lat)
      it.writeDouble("lng", lng)
      // This follows the same rule as valueMap: writeInt runs only for a defined time, whose value
      // may itself be null.
      if (time.defined) {
        it.writeInt("time", time.value)
      }
    }
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ShopResponseMapper()
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun wrapData(data: Data?): Data? = data

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShopQuery) return false

    if (regionId != other.regionId) return false
    // compareTo is used instead of == so that NaN equals NaN and 0.0 differs from -0.0, which
    // agrees with the Double.hashCode values combined below.
    if (lat.compareTo(other.lat) != 0) return false
    if (lng.compareTo(other.lng) != 0) return false
    if (time != other.time) return false

    return true
  }

  override fun hashCode(): Int {
    // The usual multiply-by-31 combination runs over the same four fields that equals compares, so
    // equal queries hash equally.
    var result = regionId.hashCode()
    result = 31 * result + lat.hashCode()
    result = 31 * result + lng.hashCode()
    result = 31 * result + time.hashCode()
    return result
  }

  override fun toString(): String {
    return "ShopQuery(regionId=$regionId, lat=$lat, lng=$lng, time=$time)"
  }

  companion object {
    /**
     * unbounded is a literal true inside the document, not a variable. The $time declaration has
     * no !, which is what allows the variable to be omitted.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query Shop(\$regionId: ID!, \$lat: Float!, \$lng: Float!, \$time: Int) {\n  region(id: \$regionId) {\n    __typename\n    id\n    getShop(lat: \$lat, lng: \$lng, time: \$time, unbounded: true) {\n      __typename\n      id\n      name\n      delivery {\n        __typename\n        time\n        isStop\n      }\n      regionId\n    }\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Shop"
    }

    const val OPERATION_ID: String = "11ebdada84d9043bc144b48cfe372eb8cffdeb9c20ebd08336eec0fe2741d039"
  }

  data class Data constructor(
    val region: Region?
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("ShopQuery.Data has no marshaller")


    companion object {
      // The true flag marks region as nullable, so a null region parses to Data(region = null)
      // instead of failing.
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("region", "region", mapOf(
            "id" to mapOf(
                "kind" to "Variable", 
                "variableName" to "regionId"
            )
          ), true, null))

      fun fromResponse(reader: ResponseReader): Data {
        return Data(
        region = reader.readObject(FIELDS[0]) { Region.fromResponse(it) }
        )
      }
    }
  }

  data class Region constructor(
    val __typename: String,
    val id: String,
    val getShop: GetShop?
  ) {
    companion object {
      /**
       * Each entry's index is the position that fromResponse reads. getShop's arguments point at
       * the lat, lng and time variables, while unbounded is stored as the string "true".
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("getShop", "getShop", mapOf(
          "lat" to mapOf(
          "kind" to "Variable", 
          "variableName" to "lat"
        ),
        "lng" to mapOf(
          "kind" to "Variable", 
          "variableName" to "lng"
        ),
        "time" to mapOf(
          "kind" to "Variable", 
          "variableName" to "time"
        ),
        "unbounded" to "true"), true, null)
      )

      /**
       * __typename and id are declared non-null, so the !! turns a null from the reader into a
       * NullPointerException during parsing; a null getShop is kept.
       */
      fun fromResponse(reader: ResponseReader): Region {
        return Region(
        __typename = reader.readString(FIELDS[0])!!,
        id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
        getShop = reader.readObject(FIELDS[2]) { GetShop.fromResponse(it) }
        )
      }
    }
  }

  data class GetShop constructor(
    val __typename: String,
    val id: String,
    val name: String?,
    val delivery: Delivery,
    val regionId: String?
  ) {
    companion object {
      /**
       * Index order: 0 __typename, 1 id, 2 name, 3 delivery, 4 regionId, the same positions
       * fromResponse reads.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forObject("delivery", "delivery", null, false, null),
        ResponseField.forCustomType("regionId", "regionId", null, true, CustomType.ID, null)
      )

      /**
       * delivery is the only required nested object. A null delivery fails at the !!, while a null
       * name or regionId stays null in the result.
       */
      fun fromResponse(reader: ResponseReader): GetShop {
        return GetShop(
        __typename = reader.readString(FIELDS[0])!!,
        id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
        name = reader.readString(FIELDS[2]),
        delivery = reader.readObject(FIELDS[3]) { Delivery.fromResponse(it) }!!,
        regionId = reader.readCustomType<String>(FIELDS[4] as ResponseField.CustomTypeField)
        )
      }
    }
  }

  data class Delivery constructor(
    val __typename: String,
    val time: Int?,
    val isStop: Boolean?
  ) {
    companion object {
      /**
       * time and isStop are nullable, so a delivery carrying only __typename parses to
       * Delivery(__typename, null, null).
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("time", "time", null, true, null),
        ResponseField.forBoolean("isStop", "isStop", null, true, null)
      )

      fun fromResponse(reader: ResponseReader): Delivery {
        return Delivery(
        __typename = reader.readString(FIELDS[0])!!,
        time = reader.readInt(FIELDS[1]),
        isStop = reader.readBoolean(FIELDS[2])
        )
      }
    }
  }

  /**
   * The parser calls this for the root, which starts the chain Data, Region, GetShop, Delivery,
   * each read by its own fromResponse.
   */
  class ShopResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data.fromResponse(responseReader)
    }
  }
}
