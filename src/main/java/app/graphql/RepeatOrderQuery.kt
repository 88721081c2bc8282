package app.graphql

import app.apollo.fragments.ErrorFields
import app.types.ScalarType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The items of one past order, with what is needed to put them in the basket again: the dish, the
 * chosen toppings and the removed ingredients. code is the order's hash.
 */
data class RepeatOrderQuery(
  val orderId: String,
  val code: String
) : Query<RepeatOrderQuery.Data, RepeatOrderQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["orderId"] = this@RepeatOrderQuery.orderId
      this["code"] = this@RepeatOrderQuery.code
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("orderId", ScalarType.ID, this@RepeatOrderQuery.orderId)
      writer.writeString("code", this@RepeatOrderQuery.code)
    }
  }

  data class Data(
    val order: Order?
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("RepeatOrderQuery.Data has no marshaller")

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("order", "order", mapOf<String, Any>(
            "id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "orderId"),
            "hash" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "code")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            order = reader.readObject<Order>(FIELDS[0]) { reader ->
              Order(reader)
            }
        )
      }
    }
  }

  data class Order(
    val __typename: String,
    val error: Error?,
    val items: List<Item?>?
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("error", "error", null, true, null),
          ResponseField.forList("items", "items", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Order {
        return Order(
            __typename = reader.readString(FIELDS[0])!!,
            error = reader.readObject<Error>(FIELDS[1]) { reader ->
              Error(reader)
            },
            items = reader.readList<Item>(FIELDS[2]) { listItem ->
              listItem.readObject<Item> { reader ->
                Item(reader)
              }
            }
        )
      }
    }
  }

  data class Error(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Error {
        return Error(
            __typename = reader.readString(FIELDS[0])!!,
            fragments = Fragments(reader)
        )
      }
    }

    data class Fragments(
      val errorFields: ErrorFields
    ) {
      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              errorFields = reader.readFragment<ErrorFields>(FIELDS[0]) { reader ->
                ErrorFields(reader)
              }!!
          )
        }
      }
    }
  }

  data class Item(
    val __typename: String,
    val id: String,
    val count: Int,
    val dish: Dish2?,
    val toppings: List<Topping2?>?,
    val excludes: List<Exclude?>?
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
          ResponseField.forInt("count", "count", null, false, null),
          ResponseField.forObject("dish", "dish", null, true, null),
          ResponseField.forList("toppings", "toppings", null, true, null),
          ResponseField.forList("excludes", "excludes", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Item {
        return Item(
            __typename = reader.readString(FIELDS[0])!!,
            id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
            count = reader.readInt(FIELDS[2])!!,
            dish = reader.readObject<Dish2>(FIELDS[3]) { reader ->
              Dish2(reader)
            },
            toppings = reader.readList<Topping2>(FIELDS[4]) { listItem ->
              listItem.readObject<Topping2> { reader ->
                Topping2(reader)
              }
            },
            excludes = reader.readList<Exclude>(FIELDS[5]) { listItem ->
              listItem.readObject<Exclude> { reader ->
                Exclude(reader)
              }
            }
        )
      }
    }
  }

  data class Dish2(
    val __typename: String,
    val id: String,
    val name: String,
    val price: Int,
    val priceBase: Int,
    val toppings: Toppings,
    val categoryUrl: String,
    val path: List<String>,
    val tags: List<String>,
    val url: String?,
    val image: Image?,
    val weight: Int?,
    val volume: Int?
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forInt("price", "price", null, false, null),
          ResponseField.forInt("priceBase", "priceBase", null, false, null),
          ResponseField.forObject("toppings", "toppings", null, false, null),
          ResponseField.forString("categoryUrl", "categoryUrl", null, false, null),
          ResponseField.forList("path", "path", null, false, null),
          ResponseField.forList("tags", "tags", null, false, null),
          ResponseField.forString("url", "url", null, true, null),
          ResponseField.forObject("image", "image", null, true, null),
          ResponseField.forInt("weight", "weight", null, true, null),
          ResponseField.forInt("volume", "volume", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Dish2 {
        return Dish2(
            __typename = reader.readString(FIELDS[0])!!,
            id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
            name = reader.readString(FIELDS[2])!!,
            price = reader.readInt(FIELDS[3])!!,
            priceBase = reader.readInt(FIELDS[4])!!,
            toppings = reader.readObject<Toppings>(FIELDS[5]) { reader ->
              Toppings(reader)
            }!!,
            categoryUrl = reader.readString(FIELDS[6])!!,
            path = reader.readList<String>(FIELDS[7]) { listItem ->
              listItem.readString()
            }!!.map { it!! },
            tags = reader.readList<String>(FIELDS[8]) { listItem ->
              listItem.readString()
            }!!.map { it!! },
            url = reader.readString(FIELDS[9]),
            image = reader.readObject<Image>(FIELDS[10]) { reader ->
              Image(reader)
            },
            weight = reader.readInt(FIELDS[11]),
            volume = reader.readInt(FIELDS[12])
        )
      }
    }
  }

  data class Toppings(
    val __typename: String,
    val maxWeight: Int
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("maxWeight", "maxWeight", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Toppings {
        return Toppings(
            __typename = reader.readString(FIELDS[0])!!,
            maxWeight = reader.readInt(FIELDS[1])!!
        )
      }
    }
  }

  data class Image(
    val __typename: String,
    val jpeg: String
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("jpeg", "jpeg", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Image {
        return Image(
            __typename = reader.readString(FIELDS[0])!!,
            jpeg = reader.readString(FIELDS[1])!!
        )
      }
    }
  }

  data class Topping2(
    val __typename: String,
    val id: String,
    val count: Int,
    val topping: Topping?
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
          ResponseField.forInt("count", "count", null, false, null),
          ResponseField.forObject("topping", "topping", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Topping2 {
        return Topping2(
            __typename = reader.readString(FIELDS[0])!!,
            id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
            count = reader.readInt(FIELDS[2])!!,
            topping = reader.readObject<Topping>(FIELDS[3]) { reader ->
              Topping(reader)
            }
        )
      }
    }
  }

  data class Topping(
    val __typename: String,
    val id: String,
    val name: String,
    val price: Int,
    val toppingWeight: Int
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forInt("price", "price", null, false, null),
          ResponseField.forInt("toppingWeight", "toppingWeight", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Topping {
        return Topping(
            __typename = reader.readString(FIELDS[0])!!,
            id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
            name = reader.readString(FIELDS[2])!!,
            price = reader.readInt(FIELDS[3])!!,
            toppingWeight = reader.readInt(FIELDS[4])!!
        )
      }
    }
  }

  data class Exclude(
    val __typename: String,
    val id: String,
    val ingredient: Ingredient?
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
          ResponseField.forObject("ingredient", "ingredient", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Exclude {
        return Exclude(
            __typename = reader.readString(FIELDS[0])!!,
            id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
            ingredient = reader.readObject<Ingredient>(FIELDS[2]) { reader ->
              Ingredient(reader)
            }
        )
      }
    }
  }

  data class Ingredient(
    val __typename: String,
    val id: String,
    val name: String
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
          ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Ingredient {
        return Ingredient(
            __typename = reader.readString(FIELDS[0])!!,
            id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
            name = reader.readString(FIELDS[2])!!
        )
      }
    }
  }

  companion object {
    /**
     * SHA-256 of the minified QUERY_DOCUMENT. Replace it whenever the document changes.
     */
    const val OPERATION_ID: String =
        "4d94dd9801f265a1070460bc1c041b99bd0be789b1e8c340538fde1c705bffd6"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query RepeatOrderQuery(${'$'}orderId: ID!, ${'$'}code: String!) {
        |  order(id: ${'$'}orderId, hash: ${'$'}code) {
        |    __typename
        |    error {
        |      __typename
        |      ...ErrorFields
        |    }
        |    items {
        |      __typename
        |      id
        |      count
        |      dish {
        |        __typename
        |        id
        |        name
        |        price
        |        priceBase
        |        toppings {
        |          __typename
        |          maxWeight
        |        }
        |        categoryUrl
        |        path
        |        tags
        |        url
        |        image {
        |          __typename
        |          jpeg
        |        }
        |        weight
        |        volume
        |      }
        |      toppings {
        |        __typename
        |        id
        |        count
        |        topping {
        |          __typename
        |          id
        |          name
        |          price
        |          toppingWeight
        |        }
        |      }
        |      excludes {
        |        __typename
        |        id
        |        ingredient {
        |          __typename
        |          id
        |          name
        |        }
        |      }
        |    }
        |  }
        |}
        |fragment ErrorFields on Error {
        |  __typename
        |  code
        |  message
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RepeatOrderQuery"
    }
  }
}
