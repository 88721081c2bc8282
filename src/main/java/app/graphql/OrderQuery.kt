package app.graphql

import app.apollo.fragments.Dish2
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
import fragment.OrderFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * One order by id and hash: the OrderFragment fields, the error, and the items with their dish,
 * toppings and excludes.
 */
data class OrderQuery(
  val id: String,
  val hash: String
) : Query<OrderQuery.Data, OrderQuery.Data, Operation.Variables> {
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
      this["id"] = this@OrderQuery.id
      this["hash"] = this@OrderQuery.hash
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("id", ScalarType.ID, this@OrderQuery.id)
      writer.writeString("hash", this@OrderQuery.hash)
    }
  }

  data class Data(
    val order: Order?
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("OrderQuery.Data has no marshaller")

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("order", "order", mapOf<String, Any>(
            "id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "id"),
            "hash" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "hash")), true, null)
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
    val items: List<Item?>?,
    val fragments: Fragments
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("error", "error", null, true, null),
          ResponseField.forList("items", "items", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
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
            },
            fragments = Fragments(reader)
        )
      }
    }

    data class Fragments(
      val orderFragment: OrderFragment
    ) {
      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              orderFragment = reader.readFragment<OrderFragment>(FIELDS[0]) { reader ->
                OrderFragment(reader)
              }!!
          )
        }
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
    val dish: Dish?,
    val toppings: List<Topping?>?,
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
            dish = reader.readObject<Dish>(FIELDS[3]) { reader ->
              Dish(reader)
            },
            toppings = reader.readList<Topping>(FIELDS[4]) { listItem ->
              listItem.readObject<Topping> { reader ->
                Topping(reader)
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

  data class Dish(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Dish {
        return Dish(
            __typename = reader.readString(FIELDS[0])!!,
            fragments = Fragments(reader)
        )
      }
    }

    data class Fragments(
      val dish: Dish2
    ) {
      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              dish = reader.readFragment<Dish2>(FIELDS[0]) { reader ->
                Dish2.map(reader)
              }!!
          )
        }
      }
    }
  }

  data class Topping(
    val __typename: String,
    val id: String,
    val count: Int
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
          ResponseField.forInt("count", "count", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Topping {
        return Topping(
            __typename = reader.readString(FIELDS[0])!!,
            id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
            count = reader.readInt(FIELDS[2])!!
        )
      }
    }
  }

  data class Exclude(
    val __typename: String,
    val id: String
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): Exclude {
        return Exclude(
            __typename = reader.readString(FIELDS[0])!!,
            id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }
    }
  }

  companion object {
    /**
     * SHA-256 of the minified QUERY_DOCUMENT. Replace it whenever the document changes.
     */
    const val OPERATION_ID: String =
        "cc7b0bd2b46ec959512e3b56f4591b8a87fa01bc17f34e39ff7e5074008e359c"

    /**
     * The spread fragments follow the operation in the same text; ...OrderFragment itself spreads
     * ...DeliveryAddressFragment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query OrderQuery(${'$'}id: ID!, ${'$'}hash: String!) {
        |  order(id: ${'$'}id, hash: ${'$'}hash) {
        |    __typename
        |    ...OrderFragment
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
        |        ...Dish
        |      }
        |      toppings {
        |        __typename
        |        id
        |        count
        |      }
        |      excludes {
        |        __typename
        |        id
        |      }
        |    }
        |  }
        |}
        |fragment OrderFragment on Order {
        |  __typename
        |  id
        |  hash
        |  total
        |  date
        |  delivery {
        |    __typename
        |    address {
        |      __typename
        |      ...DeliveryAddressFragment
        |    }
        |    price
        |  }
        |  status {
        |    __typename
        |    name
        |    code
        |  }
        |  payment {
        |    __typename
        |    total
        |    clientTotal
        |    bonus
        |  }
        |}
        |fragment DeliveryAddressFragment on DeliveryAddress {
        |  __typename
        |  id
        |  name
        |  address {
        |    __typename
        |    flat
        |    house
        |    floor
        |    door
        |    comment
        |  }
        |  point {
        |    __typename
        |    latitude
        |    longitude
        |  }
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
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OrderQuery"
    }
  }
}
