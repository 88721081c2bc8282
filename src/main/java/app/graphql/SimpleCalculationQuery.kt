/*
 * Describes one GraphQL query that sends a region id and a basket, and reads back the region's
 * minimum price and the calculation for that basket. The outer class holds the two variables,
 * supplies the query text and the operation id, and builds request bodies through
 * OperationRequestBodyComposer. Responses go through SimpleOperationResponseParser, which starts
 * at Data through responseFieldMapper. Each nested companion invoke then reads its own FIELDS from
 * a ResponseReader and hands nested objects down the chain: Region, Calculate, then Payment, Item
 * and AvailableKit, then Dish and its Dish2 fragment. Every field except region is read with !!,
 * so a missing value makes parsing throw.
 */
package app.graphql

import app.types.ScalarType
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
 * Equality and hashCode of this data class come only from regionId and basket, so two queries with
 * the same variables compare equal.
 */
data class SimpleCalculationQuery(
  val regionId: String,
  val basket: String,
) : Query<SimpleCalculationQuery.Data, SimpleCalculationQuery.Data, Operation.Variables> {
  /**
   * Keeps the anonymous Variables object out of Java serialization of the query object.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // These names must match the $regionId and $basket declared in QUERY_DOCUMENT and the
    // variableName entries in the FIELDS argument maps.
    override fun valueMap(): Map<String, Any?> = mapOf(
        "regionId" to regionId,
        "basket" to basket,
    )

    // Both variables are written as custom scalars, so their request form comes from the adapters
    // for ScalarType.ID and ScalarType.JSON in the ScalarTypeAdapters given when the body is
    // composed.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer ->
        writer.writeCustom("regionId", ScalarType.ID, regionId)
        writer.writeCustom("basket", ScalarType.JSON, basket)
      }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * All four parse overloads end here; the response parser drives responseFieldMapper, so reading
   * begins in Data.invoke.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<SimpleCalculationQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<SimpleCalculationQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fill in ScalarTypeAdapters.DEFAULT and delegate to the versions
   * that take adapters.
   */
  override fun parse(source: BufferedSource): Response<SimpleCalculationQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<SimpleCalculationQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, in the parameter order of the
   * three-flag overload below, so the body carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returned as a fixed value and not computed from QUERY_DOCUMENT here, so changing one of them
   * does not change the other.
   */
  override fun operationId(): String =
      "71cefb27fd3218ff064cabb0613ff1b5b355f3bd63c9db7abed3e0dc0008ebb0"

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    reader ->
      Data(reader)
    }

  /**
   * Returns the single Variables object built at construction, so every call sees the same values.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the raw type and the wrapped type, so the value passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Lets the caller choose both flags; the two shorter overloads above are fixed cases of this
   * one.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the parsed response; region is nullable because its ResponseField is marked optional.
   */
  data class Data(
    val region: Region?,
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("SimpleCalculationQuery.Data has no marshaller")

    companion object {
      // The argument map says that region's id argument comes from the regionId variable rather
      // than from a literal; the true that follows marks the field optional.
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
          "region",
          "region",
          mapOf(
            "id" to mapOf(
                "kind" to "Variable",
            "variableName" to "regionId"
            )
          ),
          true,
          null
          )
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // There is no !! here, so a null region gives Data(region = null) instead of an exception.
        val region = readObject<Region>(FIELDS[0]) { reader ->
        Region(reader)
        }
        Data(
            region = region
        )
      }
    }
  }

  data class Region(
    val __typename: String,
    val minPrice: Int,
    val calculate: Calculate,
  ) {
    companion object {
      /**
       * calculate takes its basket argument from the basket variable, and false marks it required,
       * which matches the !! in invoke.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("minPrice", "minPrice", null, false, null),
          ResponseField.forObject(
          "calculate",
          "calculate",
          mapOf(
            "basket" to mapOf(
                "kind" to "Variable",
            "variableName" to "basket"
            )
          ),
          false,
          null
          )
      )

      /**
       * Example: an object with minPrice 300 and a calculate object gives Region(minPrice = 300,
       * ...). If minPrice is null, the !! throws a NullPointerException out of the parse.
       */
      operator fun invoke(reader: ResponseReader): Region = reader.run {
        val __typename = readString(FIELDS[0])!!
        val minPrice = readInt(FIELDS[1])!!
        val calculate = readObject<Calculate>(FIELDS[2]) { reader ->
        Calculate(reader)
        }!!
        Region(
            __typename = __typename,
          minPrice = minPrice,
          calculate = calculate
        )
      }
    }
  }

  data class Calculate(
    val __typename: String,
    val payment: Payment,
    val items: List<Item>,
    val availableKits: List<AvailableKit>,
  ) {
    companion object {
      /**
       * The element type of items and availableKits is fixed by the readObject calls in invoke,
       * not by these entries.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("payment", "payment", null, false, null),
          ResponseField.forList(
          "items",
          "items",
          null,
          false,
          null
          ),
          ResponseField.forList(
          "availableKits",
          "availableKits",
          null,
          false,
          null
          )
      )

      operator fun invoke(reader: ResponseReader): Calculate = reader.run {
        val __typename = readString(FIELDS[0])!!
        val payment = readObject<Payment>(FIELDS[1]) { reader ->
        Payment(reader)
        }!!
        // The list and each of its elements must be non-null: !! guards the list, and map { it!! }
        // throws on a null element, so [item, null] fails on the second entry. An empty list
        // passes and gives empty items.
        val items = readList<Item>(FIELDS[2]) { reader ->
          reader.readObject<Item> { reader ->
            Item(reader)
          }
        }!!.map { it!! }
        // Same pattern as items, with each element parsed by AvailableKit.invoke.
        val availableKits = readList<AvailableKit>(FIELDS[3]) { reader ->
          reader.readObject<AvailableKit> { reader ->
            AvailableKit(reader)
          }
        }!!.map { it!! }
        Calculate(
            __typename = __typename,
          payment = payment,
          items = items,
          availableKits = availableKits
        )
      }
    }
  }

  data class Payment(
    val __typename: String,
    val total: Int,
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("total", "total", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Payment = reader.run {
        val __typename = readString(FIELDS[0])!!
        val total = readInt(FIELDS[1])!!
        Payment(
            __typename = __typename,
          total = total
        )
      }
    }
  }

  data class Item(
    val __typename: String,
    val price: Int,
    val toppingsPrice: Int,
    val count: Int,
    val isStop: Boolean,
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("price", "price", null, false, null),
          ResponseField.forInt("toppingsPrice", "toppingsPrice", null, false, null),
          ResponseField.forInt("count", "count", null, false, null),
          ResponseField.forBoolean("isStop", "isStop", null, false, null)
      )

      /**
       * Reads the five fields in FIELDS order; each one is required, so a null price, count or
       * isStop makes invoke throw before the Item is built.
       */
      operator fun invoke(reader: ResponseReader): Item = reader.run {
        val __typename = readString(FIELDS[0])!!
        val price = readInt(FIELDS[1])!!
        val toppingsPrice = readInt(FIELDS[2])!!
        val count = readInt(FIELDS[3])!!
        val isStop = readBoolean(FIELDS[4])!!
        Item(
            __typename = __typename,
          price = price,
          toppingsPrice = toppingsPrice,
          count = count,
          isStop = isStop
        )
      }
    }
  }

  data class AvailableKit(
    val __typename: String,
    val count: Int,
    val dish: Dish,
    val maxFreeCount: Int,
    val totalPrice: Int,
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, false, null),
          ResponseField.forObject("dish", "dish", null, false, null),
          ResponseField.forInt("maxFreeCount", "maxFreeCount", null, false, null),
          ResponseField.forInt("totalPrice", "totalPrice", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AvailableKit = reader.run {
        val __typename = readString(FIELDS[0])!!
        val count = readInt(FIELDS[1])!!
        // dish is parsed by Dish.invoke from this nested object, including its fragment fields.
        val dish = readObject<Dish>(FIELDS[2]) { reader ->
        Dish(reader)
        }!!
        val maxFreeCount = readInt(FIELDS[3])!!
        val totalPrice = readInt(FIELDS[4])!!
        AvailableKit(
            __typename = __typename,
          count = count,
          dish = dish,
          maxFreeCount = maxFreeCount,
          totalPrice = totalPrice
        )
      }
    }
  }

  data class Dish(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val dish: app.apollo.fragments.Dish2,
    ) {
      companion object {
        /**
         * The single fragment entry is keyed on __typename and has no type conditions.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Dish2.map does the actual field reading; the !! makes a null fragment result throw.
          val dish = readFragment<app.apollo.fragments.Dish2>(FIELDS[0]) { reader ->
            app.apollo.fragments.Dish2.map(reader)
          }!!
          Fragments(
              dish = dish
          )
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * No readObject wraps the fragment, because the ...Dish spread in QUERY_DOCUMENT places
       * fields such as id and name beside __typename in this same object.
       */
      operator fun invoke(reader: ResponseReader): Dish = reader.run {
        val __typename = readString(FIELDS[0])!!
        // The fragment fields are read from the same object
        val fragments = Fragments(reader)
        Dish(
            __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    private val OPERATION_NAME: OperationName = object : OperationName {
      // Value returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "SimpleCalculationQuery"
    }

    /**
     * Built once when the companion initializes. trimMargin drops each line's leading whitespace
     * and the | marker, and ${'$'} becomes a literal $, so ${'$'}regionId reads $regionId. minify
     * then compacts the whitespace.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query SimpleCalculationQuery(${'$'}regionId: ID!, ${'$'}basket: JSON!) {
    |  region(id: ${'$'}regionId) {
    |    __typename
    |    minPrice
    |    calculate(basket: ${'$'}basket) {
    |      __typename
    |      payment {
    |        __typename
    |        total
    |      }
    |      items {
    |        __typename
    |        price
    |        toppingsPrice
    |        count
    |        isStop
    |      }
    |      availableKits {
    |        __typename
    |        count
    |        dish {
    |          __typename
    |          ...Dish
    |        }
    |        maxFreeCount
    |        totalPrice
    |      }
    |    }
    |  }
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
  }
}
