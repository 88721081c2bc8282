/*
 * Builds an Apollo GraphQL mutation that sends a region id, a JSON basket and an optional base
 * URL, and reads back an order. The constructor properties are the variables, and the anonymous
 * variables object writes them into the request. Parsing goes through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, then Order, then
 * Error with its ErrorFields fragment. Each step reads fields by index from its own
 * RESPONSE_FIELDS array. Request bodies come from OperationRequestBodyComposer, which by default
 * includes the minified query text.
 */
package app.graphql

import app.apollo.fragments.ErrorFields
import app.types.ScalarType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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

data class OrderMutation(
  val regionId: String,
  val basket: String,
  val baseUrl: Input<String> = Input.absent()
) : Mutation<OrderMutation.Data, OrderMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
          writer.writeCustom("regionId", ScalarType.ID, regionId)
          writer.writeCustom("basket", ScalarType.JSON, basket)
          // Input.absent() leaves the key out entirely, so the server gets no baseUrl argument. A
          // defined Input carrying null would be written as an explicit null instead.
          if (baseUrl.defined) {
            writer.writeString("baseUrl", baseUrl.value)
          }
        }
      }

    // Mirrors the marshaller with the same keys and the same baseUrl omission, but stores raw
    // values without passing them through scalar adapters.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["regionId"] = regionId
      result["basket"] = basket
      if (baseUrl.defined) {
        result["baseUrl"] = baseUrl.value
      }
      return result
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The overloads below all end here. The scalarTypeAdapters decide how the ID and JSON custom
   * scalars in the response are converted.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<OrderMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can consume them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<OrderMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<OrderMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<OrderMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
   * full query text rather than only the operation hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The data type and the wrapped type are the same here, so no wrapping is needed.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this mapper on the response's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
      reader -> Data(reader) }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val order: Order
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("OrderMutation.Data has no marshaller")

    companion object {
      // Each argument of order is declared as a reference to the named operation variable rather
      // than a literal value.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("order",
          "order", mapOf(Pair("region", mapOf(Pair("kind", "Variable"), Pair("variableName",
          "regionId"))), Pair("basket", mapOf(Pair("kind", "Variable"), Pair("variableName",
          "basket"))), Pair("baseUrl", mapOf(Pair("kind", "Variable"), Pair("variableName",
          "baseUrl")))), false, null))

      // The !! turns a missing or null order into a NullPointerException, because the field is
      // declared non-optional (false) above.
      operator fun invoke(reader: ResponseReader): Data = Data(
          order = reader.readObject<Order>(RESPONSE_FIELDS[0]) { reader -> Order(reader) }!!
      )
    }
  }

  data class Order(
    val `__typename`: String,
    val id: String?,
    val hash: String?,
    val total: Int?,
    val payment: String?,
    val bankInvoiceId: String?,
    val debug: String?,
    val error: Error?
  ) {
    companion object {
      /**
       * The position of each entry must match the index used in invoke below. For example, index 3
       * is total and is read with readInt.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, ScalarType.ID, null),
          ResponseField.forString("hash", "hash", null, true, null),
          ResponseField.forInt("total", "total", null, true, null),
          ResponseField.forString("payment", "payment", null, true, null),
          ResponseField.forString("bankInvoiceId", "bankInvoiceId", null, true, null),
          ResponseField.forString("debug", "debug", null, true, null),
          ResponseField.forObject("error", "error", null, true, null))

      /**
       * Only __typename is asserted non-null. Every other field may be null, as the optional flags
       * (true) above allow.
       */
      operator fun invoke(reader: ResponseReader): Order = Order(
          `__typename` = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          hash = reader.readString(RESPONSE_FIELDS[2]),
          total = reader.readInt(RESPONSE_FIELDS[3]),
          payment = reader.readString(RESPONSE_FIELDS[4]),
          bankInvoiceId = reader.readString(RESPONSE_FIELDS[5]),
          debug = reader.readString(RESPONSE_FIELDS[6]),
          error = reader.readObject<Error>(RESPONSE_FIELDS[7]) { reader -> Error(reader) }
      )
    }
  }

  data class Error(
    val `__typename`: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val errorFields: ErrorFields
    ) {
      companion object {
        /**
         * A fragment field keyed on __typename lets the reader build the fragment from the same
         * JSON object as the enclosing error.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
            "__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! throws if the reader yields no ErrorFields for this error object.
          val errorFields = reader.readFragment<ErrorFields>(RESPONSE_FIELDS[0]) { reader ->
              ErrorFields(reader) }!!
          return Fragments(
              errorFields = errorFields
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Fragments(reader) reuses the reader already positioned on the error object, so the code
       * and message fields come from the same object as __typename.
       */
      operator fun invoke(reader: ResponseReader): Error = Error(
          `__typename` = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )
    }
  }

  companion object {
    /**
     * Returned by operationId(). The composer uses it when automatic persisted queries are
     * enabled.
     */
    private val OPERATION_ID: String =
        "b398c56e89dfc5ed5bbb4a5c98e12d2cb26a1941bed9b1e78b2264173d1c0594"

    /**
     * The ErrorFields fragment is defined in the same document because the ...ErrorFields spread
     * needs it there. The text is minified once, when the companion object loads.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation OrderMutation(\$regionId: ID!, \$basket: JSON!, \$baseUrl: String) {\n" +
        "  order(region: \$regionId, basket: \$basket, baseUrl: \$baseUrl) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    hash\n" +
        "    total\n" +
        "    payment\n" +
        "    bankInvoiceId\n" +
        "    debug\n" +
        "    error {\n" +
        "      __typename\n" +
        "      ...ErrorFields\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment ErrorFields on Error {\n" +
        "  __typename\n" +
        "  code\n" +
        "  message\n" +
        "}"
    )

    /**
     * Reported by name() as this operation's name.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OrderMutation"
    }
  }
}
