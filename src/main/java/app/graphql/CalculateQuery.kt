/*
 * Defines a GraphQL query that sends a region id and a basket to the server and turns the reply
 * into a nullable region carrying a promo-code flag and the fields of CalculateFragment. On the
 * way out, the query hands its variables, the minified document and the operation id to
 * OperationRequestBodyComposer, whose short overloads send the full document without auto-persist.
 * On the way in, every parse overload ends in SimpleOperationResponseParser. That parser gets
 * DataAdapter from responseFieldMapper and walks Data.map, Region.map and Fragments.map, each
 * reading the fields declared in its RESPONSE_FIELDS. Queries compare by their two inputs, and the
 * parsed data cannot be written back.
 */
package app.graphql

import app.apollo.fragments.CalculateFragment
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
 * Both inputs are kept as plain strings; the variables object below is the only place that tags
 * them with their GraphQL scalar types, ID and JSON.
 */
class CalculateQuery(
        val regionId: String,
        val basket: String
) : Query<CalculateQuery.Data, CalculateQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Plain name-to-value view of the inputs; mapOf with two pairs keeps insertion order, so
    // regionId comes before basket.
    override fun valueMap(): Map<String, Any> = mapOf("regionId" to regionId, "basket" to basket)

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      // Writes each variable through its custom scalar type, so the ScalarTypeAdapters given to
      // composeRequestBody decide how the ID and the JSON basket string are encoded; the names
      // must match $regionId and $basket in QUERY_DOCUMENT.
      override fun marshal(writer: InputFieldWriter) {
          writer.writeCustom("regionId", CustomType.ID, this@CalculateQuery.regionId)
          writer.writeCustom("basket", CustomType.JSON, this@CalculateQuery.basket)
      }
    }
  }


  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * autoPersist and withQuery go straight to the composer; the shorter overloads below fix them at
   * false and true.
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
   * Every other parse overload ends here; the parser reads the body and maps its data through
   * responseFieldMapper into the Response.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CalculateQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CalculateQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<CalculateQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<CalculateQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Defaults: no auto-persist and the full query text included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root of the response; region is null when the server returns null for it, which
   * RESPONSE_FIELDS allows by marking the field optional.
   */
  class Data(val region: Region?) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("CalculateQuery.Data has no marshaller")

    companion object {
      // Single entry for the region field; its arguments map binds id to the query variable
      // regionId rather than to a literal, mirroring region(id: $regionId) in the document.
      val RESPONSE_FIELDS = arrayOf(
              ResponseField.forObject("region", "region", mapOf<String, Any?>("id" to mapOf<String, Any?>(
                      "kind" to "Variable",
                      "variableName" to "regionId"
              )), true, null)
      )

      fun map(reader: ResponseReader): Data =
              reader.run {
                // readObject hands a nested reader to Region.map and yields null when region is
                // null.
                Data(
                       region = readObject(RESPONSE_FIELDS[0]) {reader: ResponseReader -> Region.map(reader)}
                )
              }
    }

    /**
     * Equality rests on region alone, so two results with equal regions, or with both regions
     * null, are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (region != other.region) return false

      return true
    }

    override fun toString(): String = "Data(region=$region)"

    /**
     * Kotlin's nullable hashCode extension returns 0 for a null region, which keeps this
     * consistent with equals in the both-null case.
     */
    override fun hashCode(): Int = region.hashCode()

  }

  /**
   * One region object; __typename and allowPromo are read directly, and the fragment's fields are
   * read from the same object through Fragments.
   */
  data class Region(
          val __typename: String,
          /**
           *
           *                  Признак допустимости применения промо-кода
           */
          val allowPromo: Boolean,
          val fragments: Fragments
  ) {
    companion object {
      /**
       * map looks these entries up by position, so reordering the array changes which field each
       * constructor argument receives.
       */
      val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false,
                      null),
              ResponseField.forBoolean("allowPromo", "allowPromo", null, false,
                      null),
              ResponseField.forString("__typename", "__typename", null, false,
                      null)
      )

      fun map(reader: ResponseReader): Region =
              reader.run {
                // Both scalar reads are non-null asserted, so a missing or null __typename or
                // allowPromo throws NullPointerException during parsing. Fragments.map gets this
                // same reader, not a nested one, because the fragment's fields sit on the region
                // object itself.
                Region(
                       __typename = readString(RESPONSE_FIELDS[0])!!,
                       allowPromo = readBoolean(RESPONSE_FIELDS[1])!!,
                       fragments = Fragments.map(reader)
                )
              }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Region) return false

      if (__typename != other.__typename) return false
      if (allowPromo != other.allowPromo) return false
      if (fragments != other.fragments) return false

      return true
    }

    override fun toString(): String = "Region(__typename=$__typename, allowPromo=$allowPromo, fragments=$fragments)"

    /**
     * With hashes a, b and c of the three fields, the result is 31*(31*a + b) + c.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + allowPromo.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    /**
     * Keeps the fragment spread as its own typed object, so the fields selected by
     * CalculateFragment stay apart from those selected directly on Region.
     */
    data class Fragments(
            val calculateFragment: CalculateFragment
    ) {
      companion object {
        val RESPONSE_FIELDS = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is read through a __typename entry with no type conditions; the !! turns a
         * null fragment result into a NullPointerException, so such a region fails to parse.
         */
        fun map(reader: ResponseReader): Fragments =
                reader.run {
                  Fragments(
                         calculateFragment = readFragment(RESPONSE_FIELDS[0]) {reader: ResponseReader -> CalculateFragment.MAPPER(reader)}!!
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
     * A new adapter is made on each responseFieldMapper call; it holds no state and only delegates
     * to Data.map.
     */
    override fun map(reader: ResponseReader): Data = Data.map(reader)
  }

  companion object {
    const val OPERATION_ID: String = "c82c87bdd6a4522fc9e07461ba144c3bf4ec93f440dd3faf2f8ac4a92934edf7"

    /**
     * Raw string whose | margins trimMargin strips; ${'$'} yields a literal $ because $ starts a
     * template even in Kotlin raw strings. The text defines every fragment the query reaches
     * (CalculateFragment, ErrorFields and Dish), since a document must define each fragment it
     * spreads. basket is declared on the query but used only inside CalculateFragment. minify then
     * compacts the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query CalculateQuery(${'$'}regionId: ID!, ${'$'}basket: JSON!) {
      |  region(id: ${'$'}regionId) {
      |    __typename
      |    ...CalculateFragment
      |    allowPromo
      |  }
      |}
      |fragment CalculateFragment on Region {
      |  __typename
      |  calculate(basket: ${'$'}basket) {
      |    __typename
      |    items {
      |      __typename
      |      dish {
      |        __typename
      |        ...Dish
      |      }
      |      price
      |      isStop
      |    }
      |    cutlery {
      |      __typename
      |      type
      |      dish {
      |        __typename
      |        ...Dish
      |      }
      |      count
      |      maxCount
      |      readonly
      |    }
      |    availableKits {
      |      __typename
      |      dish {
      |        __typename
      |        id
      |        name
      |        price
      |      }
      |      count
      |      totalPrice
      |      maxFreeCount
      |    }
      |    promo {
      |      __typename
      |      applied
      |      gifts {
      |        __typename
      |        id
      |        name
      |        count
      |      }
      |      error
      |    }
      |    payment {
      |      __typename
      |      total
      |      available
      |      lunchPresent
      |      totalBase
      |      discounts {
      |        __typename
      |        type
      |        value
      |      }
      |      bonuses {
      |        __typename
      |        total
      |        available
      |        applied
      |      }
      |    }
      |    delivery {
      |      __typename
      |      time
      |      isStop
      |      minPrice
      |      deferredPeriods {
      |        __typename
      |        start
      |        end
      |      }
      |      price
      |    }
      |    error {
      |      __typename
      |      ...ErrorFields
      |    }
      |    debug
      |  }
      |  serviceCoupon {
      |    __typename
      |    enabled
      |    minOrderAmount
      |  }
      |  minPrice
      |  minPriceWithLunch
      |  deliveryTime
      |}
      |fragment ErrorFields on Error {
      |  __typename
      |  code
      |  message
      |}
      |fragment Dish on Dish {
      |  __typename
      |  id
      |  name
      |  consist
      |  price
      |  priceBase
      |  weight
      |  volume
      |  group {
      |    __typename
      |    name
      |  }
      |  tags
      |  tagsDetails {
      |    __typename
      |    id
      |    name
      |    image
      |    description
      |  }
      |  image {
      |    __typename
      |    jpeg
      |  }
      |  images {
      |    __typename
      |    webp
      |    webp2x
      |  }
      |  categoryUrl
      |  url
      |  path
      |  isStop
      |}
      """.trimMargin()
    )

    /**
     * Name returned by name(); it matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CalculateQuery"
    }
  }

    /**
     * Two queries with the same regionId and basket are equal regardless of identity; the
     * variables object takes no part in the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalculateQuery) return false

        if (regionId != other.regionId) return false
        if (basket != other.basket) return false

        return true
    }

    /**
     * With hashes r and b of the two inputs, the result is 31*r + b, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = regionId.hashCode()
        result = 31 * result + basket.hashCode()
        return result
    }

    override fun toString(): String = "CalculateQuery(regionId=$regionId, basket=$basket)"
}
