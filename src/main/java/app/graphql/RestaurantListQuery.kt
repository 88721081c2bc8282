/*
 * Defines a GraphQL query that asks for the restaurants of one region by id and maps the reply
 * into a nullable region holding RestaurantsFragment. Requests are built by
 * OperationRequestBodyComposer from the single ID variable, the minified document and the
 * operation id. Every parse overload ends in SimpleOperationResponseParser, which drives
 * DataAdapter, Data.map, Region.map and Fragments.map in that order. Queries compare by regionId,
 * and parsed data cannot be written back.
 */
package app.graphql

import app.apollo.fragments.RestaurantsFragment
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
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * regionId is the only input and is sent as the GraphQL ID custom scalar.
 */
class RestaurantListQuery(
        val regionId: String
) : Query<RestaurantListQuery.Data, RestaurantListQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // linkedMapOf keeps insertion order explicitly; with a single entry the map always holds just
    // regionId.
    override fun valueMap(): Map<String, Any> = linkedMapOf("regionId" to regionId)

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      // The name regionId must match $regionId in QUERY_DOCUMENT, and the ScalarTypeAdapters in
      // use decide how the ID value is encoded.
      override fun marshal(writer: InputFieldWriter) {
          writer.writeCustom("regionId", CustomType.ID, this@RestaurantListQuery.regionId)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Full-control overload; the shorter ones below pass false for autoPersist and true for
   * withQuery.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQuery: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQuery, scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataAdapter()

  override fun wrapData(data: Data?): Data? = data

  /**
   * All parse overloads converge here: the ByteString ones wrap the bytes in a new Buffer, and the
   * one-argument ones use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<RestaurantListQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<RestaurantListQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<RestaurantListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<RestaurantListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Declared as a data class, but equals, hashCode and toString are all written out below, so they
   * replace the generated versions.
   */
  data class Data(val region: Region?) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("RestaurantListQuery.Data has no marshaller")

    companion object {
      // The region field is optional and its id argument is bound to the regionId variable, so a
      // null region in the reply parses to Data(region = null).
      val RESPONSE_FIELDS = arrayOf(
              ResponseField.forObject("region", "region", mapOf<String, Any?>("id" to mapOf<String, Any?>(
                      "kind" to "Variable",
                      "variableName" to "regionId"
              )), true, null)
      )

      fun map(reader: ResponseReader): Data =
              reader.run {
                Data(
                       region = readObject(RESPONSE_FIELDS[0]) {reader: ResponseReader -> Region.map(reader)}
                )
              }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (region != other.region) return false

      return true
    }

    override fun toString(): String = "Data(region=$region)"

    /**
     * A null region hashes to 0; otherwise the region's own hash is used, in line with equals.
     */
    override fun hashCode(): Int {
      var result = region?.hashCode() ?: 0
      return result
    }

  }

  data class Region(
          val __typename: String,
          val fragments: Fragments
  ) {
    companion object {
      /**
       * map reads __typename by position from index 0, so the order of this array matters.
       */
      val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false,
                      null),
              ResponseField.forString("__typename", "__typename", null, false,
                      null)
      )

      fun map(reader: ResponseReader): Region =
              reader.run {
                // __typename is non-null asserted, so a missing value throws. Fragments.map reads
                // from this same region reader because the fragment's fields sit on the region
                // object.
                Region(
                       __typename = readString(RESPONSE_FIELDS[0])!!,
                       fragments = Fragments.map(reader)
                )
              }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Region) return false

      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false

      return true
    }

    override fun toString(): String = "Region(__typename=$__typename, fragments=$fragments)"

    /**
     * With hashes t and f of the two fields, the result is 31*t + f.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    data class Fragments(
            val restaurantsFragment: RestaurantsFragment
    ) {
      companion object {
        val RESPONSE_FIELDS = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is read through a __typename entry with no type conditions and built by
         * RestaurantsFragment's parse; the !! makes a null result fail with NullPointerException.
         */
        fun map(reader: ResponseReader): Fragments =
                reader.run {
                  Fragments(
                         restaurantsFragment = readFragment(RESPONSE_FIELDS[0]) {reader: ResponseReader -> RestaurantsFragment.Companion.parse(reader)}!!
                  )
                }
      }
    }
  }

  /**
   * Data mapper that maps server response to target type
   */
  private inner class DataAdapter : ResponseFieldMapper<Data> {
    /**
     * Stateless delegate; responseFieldMapper creates a new one on every call.
     */
    override fun map(reader: ResponseReader): Data = Data.map(reader)
  }

  companion object {
    const val OPERATION_ID: String = "5c3b9de1ee37e5136817abd1ac736ca570cbcce4f64530d205737abd7eb62fd8"

    /**
     * trimMargin drops the | margins, and ${'$'} emits a literal $ for the GraphQL variable. The
     * RestaurantsFragment definition is included because the query spreads it, and minify compacts
     * the text before use.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query RestaurantListQuery(${'$'}regionId: ID!) {
      |  region(id: ${'$'}regionId) {
      |    __typename
      |    ...RestaurantsFragment
      |  }
      |}
      |fragment RestaurantsFragment on Region {
      |  __typename
      |  restaurants {
      |    __typename
      |    id
      |    name
      |    type {
      |      __typename
      |      name
      |      code
      |    }
      |    work
      |    geo {
      |      __typename
      |      latitude
      |      longitude
      |    }
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RestaurantListQuery"
    }
  }

    /**
     * Equality and hashCode use regionId only, so two queries for the same region are equal by
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestaurantListQuery) return false

        if (regionId != other.regionId) return false

        return true
    }

    override fun hashCode(): Int = regionId.hashCode()

    override fun toString(): String = "RestaurantListQuery(regionId=$regionId)"
}
