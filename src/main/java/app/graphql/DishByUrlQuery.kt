/*
 * Builds and decodes a single GraphQL query that fetches one dish by its URL within a region. The
 * constructor values become the query's variables, which are written into the request body
 * together with the fixed query text. A response is parsed top-down through the nested companion
 * readers: Data reads the region, Region reads dishByUrl, and DishByUrl hands the same reader to
 * Fragments, which maps the DishFull fragment. The BufferedSource parse overload does the actual
 * work, and the ByteString and no-adapter overloads delegate to it.
 */
package app.graphql

import app.apollo.fragments.DishFull
import app.types.ScalarType as CustomType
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
 * Only regionId and url are constructor properties, so they alone decide data-class equality,
 * hashing and copy(). The variables object below is rebuilt from them for each instance.
 */
data class DishByUrlQuery(
  val regionId: String,
  val url: String
) : Query<DishByUrlQuery.Data, DishByUrlQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on every call, so callers cannot change the query's stored values through
    // it.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("regionId", regionId)
      put("url", url)
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      with(writer) {
        // regionId goes through the ID custom scalar to match the `ID!` declaration in the query,
        // while url is a plain String.
        writeCustom("regionId", CustomType.ID, regionId as Any)
        writeString("url", url)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun operationId(): String = OPERATION_ID

  /**
   * SimpleOperationResponseParser reads the JSON and calls responseFieldMapper() to turn the data
   * object into Data.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<DishByUrlQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so that they can reuse the BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<DishByUrlQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<DishByUrlQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<DishByUrlQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The two flags map to autoPersistQueries = false and withQueryDocument = true, so the full
   * query text is always sent, as in composeRequestBody() below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point used while parsing, and the root of the reader chain Data → Region → DishByUrl →
   * Fragments.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<DishByUrlQuery.Data> =
      ResponseFieldMapper.invoke { responseReader ->
        Data.invoke(responseReader)
      }

  /**
   * The wrapped type and the data type are the same here, so the value passes through unchanged.
   */
  override fun wrapData(data: DishByUrlQuery.Data?): DishByUrlQuery.Data? = data

  override fun variables(): Operation.Variables = variables

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    this,
    autoPersistQueries,
    withQueryDocument,
    scalarTypeAdapters
  )

  data class Data(
    val region: DishByUrlQuery.Region?
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("DishByUrlQuery.Data has no marshaller")

    companion object {
      // The region field's `id` argument takes its value from the `regionId` variable instead of a
      // literal.
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("region", "region", mapOf<String, Any>(
            "id" to mapOf(
                "kind" to "Variable",
                "variableName" to "regionId"
            )), true, null)
      )

      // If `region` is null in the response, the lambda is not invoked and Data.region stays null.
      operator fun invoke(reader: ResponseReader): DishByUrlQuery.Data = Data(
          reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            Region.invoke(reader)
          }
      )
    }
  }

  data class Region(
    val __typename: String,
    val dishByUrl: DishByUrl?
  ) {
    companion object {
      operator fun invoke(reader: ResponseReader): DishByUrlQuery.Region = with(reader) {
        // `__typename` is declared non-null, so a missing value throws a NullPointerException here
        // instead of producing a Region.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // dishByUrl is nullable, so a region with no dish at that URL produces Region(dishByUrl =
        // null) rather than an error.
        val dishByUrl = readObject<DishByUrl>(RESPONSE_FIELDS[1]) { reader ->
          DishByUrl.invoke(reader)
        }
        Region(__typename = __typename, dishByUrl = dishByUrl)
      }

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("dishByUrl", "dishByUrl", mapOf<String, Any>(
            "url" to mapOf(
                "kind" to "Variable",
                "variableName" to "url"
            )), true, null)
      )
    }
  }

  data class DishByUrl(
    val __typename: String,
    val fragments: DishByUrlQuery.Fragments
  ) {
    companion object {
      operator fun invoke(reader: ResponseReader): DishByUrlQuery.DishByUrl =
          with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader and at the same object level as `__typename`,
        // because the DishFull fields are spread directly into dishByUrl.
        val fragments = Fragments.invoke(reader)
        DishByUrl(__typename = __typename, fragments = fragments)
      }

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  data class Fragments(
    val dishFull: DishFull
  ) {
    companion object {
      operator fun invoke(reader: ResponseReader): DishByUrlQuery.Fragments =
          with(reader) {
        // The fragment read is keyed on `__typename`, and the result is forced non-null. If
        // DishFull.map yields nothing, mapping the whole response fails with a
        // NullPointerException.
        val dishFull = readFragment<DishFull>(RESPONSE_FIELDS[0]) { reader ->
          DishFull.map(reader)
        }!!
        Fragments(dishFull)
      }

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
      )
    }
  }

  companion object {
    /**
     * operationId() returns this value. Bodies composed with autoPersistQueries = true can use it
     * in place of the query text.
     */
    const val OPERATION_ID: String =
        "fe2898e6e32a5f5030e8e16c05baf24ebdb02b4510ade343f2599edb5e94d965"

    /**
     * Built once when the companion is initialised. trimMargin strips the leading `|` from each
     * line, `${'$'}` yields a literal dollar sign for the GraphQL variables, and the minifier
     * compacts whitespace before the text goes into request bodies.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query DishByUrlQuery(${'$'}regionId: ID!, ${'$'}url: String!) {
      |  region(id: ${'$'}regionId) {
      |    __typename
      |    dishByUrl(url: ${'$'}url) {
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
      """.trimMargin()
    )

    /**
     * name() returns this fixed operation name no matter which variables the instance carries.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "DishByUrlQuery"
    }
  }
}
