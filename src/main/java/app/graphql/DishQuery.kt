/*
 * Defines a GraphQL query that fetches one dish inside one region and maps the JSON reply into a
 * tree of immutable Kotlin objects. The two ID variables live on the query instance and reach the
 * Apollo runtime through variables(), which both lists them as a map and writes them as ID custom
 * scalars. On reply, parse hands the source to SimpleOperationResponseParser, which calls
 * responseFieldMapper. Mapping then descends from Data to Region to Dish to Fragments, each
 * companion invoke reading its fields by position in its own RESPONSE_FIELDS array. The dish's
 * full field set arrives through the DishFull fragment, read by DishFull.map.
 */
package app.graphql

import app.apollo.fragments.DishFull
import app.types.ScalarType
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
 * Equality, hashing and toString cover only regionId and dishId, so two instances built with the
 * same pair of IDs compare equal and hash alike.
 */
class DishQuery(
  val regionId: String,
  val dishId: String
) : Query<DishQuery.Data, DishQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map keys must match the regionId and dishId variable names declared in QUERY_DOCUMENT,
    // or the server will not bind them.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["regionId"] = this@DishQuery.regionId
      this["dishId"] = this@DishQuery.dishId
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Both values are written as the ID custom scalar, matching the ID! type of the declared
        // variables; the adapter registered for ScalarType.ID in the active ScalarTypeAdapters
        // decides their serialized form.
        writer.writeCustom("regionId", ScalarType.ID, this@DishQuery.regionId)
        writer.writeCustom("dishId", ScalarType.ID, this@DishQuery.dishId)
      }
    }
  }

  /**
   * Fixed operation identifier that the Apollo runtime can send for persisted queries; it does not
   * change with the variables.
   */
  override fun operationId(): String =
      "9529f529874c1ce8e9f0569c12bcf3941b46e41cb9e3d2e325276bc5e0552b21"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Data is both the raw and the wrapped type, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * All four parse overloads end here: ByteString input is first copied into an okio Buffer, and
   * the overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<DishQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<DishQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<DishQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<DishQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The two short overloads fix autoPersist to false and withoutUnknownFields to true; only the
   * three-argument overload lets a caller choose these flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersist: Boolean,
    withoutUnknownFields: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withoutUnknownFields,
      scalarTypeAdapters)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DishQuery) return false

    if(regionId != other.regionId) return false
    if(dishId != other.dishId) return false

    return true
  }

  /**
   * Combines the two hashes with the usual 31 multiplier; for example, if regionId hashes to 1 and
   * dishId to 2, the result is 31 * 1 + 2 = 33.
   */
  override fun hashCode(): Int {
    var result = regionId.hashCode()
    result = 31 * result + dishId.hashCode()
    return result
  }

  override fun toString(): String = "DishQuery(regionId=$regionId, dishId=$dishId)"

  class Data(
    val region: Region?
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("DishQuery.Data has no marshaller")

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if(region != other.region) return false

      return true
    }

    override fun hashCode(): Int {
      // A null region hashes to 0, so every Data without a region shares that hash.
      var result = region?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(region=$region)"

    companion object {
      /**
       * The argument map tells the reader that region's id argument takes the value of the
       * regionId variable, and the true flag marks the field optional, which is why region is
       * nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("region", "region", mapOf("id" to mapOf("kind" to "Variable",
              "variableName" to "regionId")), true, null)
      )

      /**
       * If the region object is present, its nested reader goes to Region.invoke; a null region
       * ends the descent, and dish is never read.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val region: Region? = reader.readObject<Region>(RESPONSE_FIELDS[0]) { Region.invoke(it) }
        return Data(
            region = region
        )
      }
    }
  }

  class Region(
    val __typename: String,
    val dish: Dish?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Region) return false

      if(__typename != other.__typename) return false
      if(dish != other.dish) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (dish?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Region(__typename=$__typename, dish=$dish)"

    companion object {
      /**
       * invoke reads these entries by index, so their order must stay in step with the reads
       * there: __typename at 0 and dish at 1.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("dish", "dish", mapOf("id" to mapOf("kind" to "Variable",
              "variableName" to "dishId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Region {
        // __typename is declared non-optional, so the !! turns a missing value into a
        // NullPointerException instead of building a partial Region.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // dish binds its id argument to the dishId variable and is optional, so a region without
        // the requested dish yields dish = null.
        val dish: Dish? = reader.readObject<Dish>(RESPONSE_FIELDS[1]) { Dish.invoke(it) }
        return Region(
            __typename = __typename,
            dish = dish
        )
      }
    }
  }

  /**
   * Dish keeps only __typename directly; every other dish field is reached through
   * fragments.dishFull.
   */
  class Dish (
    val __typename: String,
    val fragments: Fragments
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Dish) return false

      if(__typename != other.__typename) return false
      if(fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Dish(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Dish {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as the Dish itself, because the fragment's fields
        // sit on the same JSON object and not under a nested key.
        val fragments: Fragments = Fragments.invoke(reader)
        return Dish(
            __typename = __typename,
            fragments = fragments
        )
      }
    }

    class Fragments(
      val dishFull: DishFull
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        if(dishFull != other.dishFull) return false

        return true
      }

      override fun hashCode(): Int {
        var result = dishFull.hashCode()
        return result
      }

      override fun toString(): String = "Fragments(dishFull=$dishFull)"

      companion object {
        /**
         * The fragment is read through a ResponseField keyed on __typename with no type conditions
         * attached.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! assumes readFragment yields a DishFull for each dish; a null result throws a
          // NullPointerException while the reply is being parsed.
          val dishFull: DishFull = reader.readFragment<DishFull>(RESPONSE_FIELDS[0]) { DishFull.map(it) }!!
          return Fragments(
              dishFull = dishFull
          )
        }
      }
    }
  }

  companion object {
    /**
     * Shared by all instances, it always reports DishQuery as the name, whatever the variables
     * are.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DishQuery"
    }

    /**
     * trimMargin strips the leading '|' markers and each ${'$'} escape yields a literal $ for the
     * GraphQL variables; the text is minified once when the companion initializes and is then
     * reused by every instance.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query DishQuery(${'$'}regionId: ID!, ${'$'}dishId: ID!) {
    |  region(id: ${'$'}regionId) {
    |    __typename
    |    dish(id: ${'$'}dishId) {
    |      __typename
    |      ...DishFull
    |    }
    |  }
    |}
    |fragment DishFull on Dish {
    |  __typename
    |  ...Dish
    |  image {
    |    __typename
    |    jpeg
    |    jpegThumb
    |  }
    |  servs
    |  ...Ingredients
    |  ...Toppings
    |  ...DishGroup
    |  ...Diet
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
    |fragment Ingredients on Dish {
    |  __typename
    |  ingredients {
    |    __typename
    |    ...IngredientFields
    |  }
    |}
    |fragment Toppings on Dish {
    |  __typename
    |  toppings {
    |    __typename
    |    maxWeight
    |    groups {
    |      __typename
    |      name
    |      toppings {
    |        __typename
    |        ...ToppingFields
    |      }
    |    }
    |  }
    |}
    |fragment DishGroup on Dish {
    |  __typename
    |  group {
    |    __typename
    |    name
    |    levels {
    |      __typename
    |      name
    |      items
    |    }
    |    dishes {
    |      __typename
    |      dish {
    |        __typename
    |        id
    |        deliveryType
    |        isStop
    |        price
    |        priceBase
    |        weight
    |      }
    |      id
    |      levels
    |    }
    |  }
    |}
    |fragment Diet on Dish {
    |  __typename
    |  diet {
    |    __typename
    |    calories
    |    carbs
    |    fat
    |    protein
    |  }
    |}
    |fragment IngredientFields on Ingredient {
    |  __typename
    |  id
    |  name
    |  canBeRemoved
    |}
    |fragment ToppingFields on Topping {
    |  __typename
    |  id
    |  price
    |  image {
    |    __typename
    |    webp
    |  }
    |  toppingWeight
    |  name
    |  weight
    |}
    """.trimMargin())
  }
}
