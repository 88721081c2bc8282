/*
 * Defines a GraphQL query that fetches, for one region, a user's orders and any errors, and turns
 * the JSON reply into nested immutable data classes. Sending goes through composeRequestBody,
 * which joins the query document, its id and the region variable. Receiving goes through the parse
 * overloads into SimpleOperationResponseParser, which calls responseFieldMapper and then
 * Data.invoke, User.invoke and the Order, Status, Error and Error1 readers in nesting order. Each
 * reader looks up fields by index in its own RESPONSE_FIELDS, so array order and read order must
 * agree.
 */
package app.graphql

import app.apollo.fragments.ErrorFields
import app.types.ScalarType as CustomType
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
 * region is the only input, and both variable forms below read it.
 */
data class UserOrdersQuery(
  val region: String
) : Query<UserOrdersQuery.Data, UserOrdersQuery.Data, Operation.Variables> {
  // Request variables: the map form and the writer form both carry "region".
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Writing region as the ID custom scalar lets the adapter registered for ID encode it,
        // while valueMap below holds the raw string.
        writer.writeCustom("region", CustomType.ID, this@UserOrdersQuery.region)
      }
    }

    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["region"] = this@UserOrdersQuery.region
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The other three parse overloads end here, either by wrapping a ByteString in a Buffer or by
   * supplying ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UserOrdersQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UserOrdersQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<UserOrdersQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<UserOrdersQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false and true means the full query document is sent in the body and automatic
   * persisted queries are not used.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    // This is the entry point the response parser calls, and it starts the chain of nested invoke
    // readers from the top-level Data.
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data is both the raw and the wrapped result type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    /**
     * Returned by operationId as a fixed identifier for this operation.
     */
    const val OPERATION_ID: String =
        "c801d661b94d44ec9e37faed2bb9f5cc8bd973e04ab203da5e41f79bef619e55"

    /**
     * The selection set here must match the RESPONSE_FIELDS arrays below. The ErrorFields fragment
     * is defined inline because user.error spreads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query UserOrdersQuery(${'$'}region: ID!) {\n"+
        "  user(region: ${'$'}region) {\n"+
        "    __typename\n"+
        "    orders {\n"+
        "      __typename\n"+
        "      id\n"+
        "      hash\n"+
        "      total\n"+
        "      status {\n"+
        "        __typename\n"+
        "        name\n"+
        "      }\n"+
        "      date\n"+
        "      error {\n"+
        "        __typename\n"+
        "        code\n"+
        "        message\n"+
        "      }\n"+
        "    }\n"+
        "    error {\n"+
        "      __typename\n"+
        "      ...ErrorFields\n"+
        "    }\n"+
        "  }\n"+
        "}\n"+
        "fragment ErrorFields on Error {\n"+
        "  __typename\n"+
        "  code\n"+
        "  message\n"+
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UserOrdersQuery"
    }
  }

  /**
   * user is nullable, so a reply with a null user still parses into Data.
   */
  data class Data(
    val user: User?
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("uses.Data has no marshaller")

    companion object {
      // readObject yields null when the user object is null, and the lambda runs only for a
      // present object.
      operator fun invoke(reader: ResponseReader): Data = Data(
        user = reader.readObject<User>(RESPONSE_FIELDS[0]) { reader -> User.invoke(reader)
            }
      )

      // The argument refers to the operation variable region by name rather than a literal value,
      // so it is resolved from variables() for each request.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("user", "user", mapOf(
            "region" to mapOf(
                "kind" to "Variable",
                "variableName" to "region"
            )
        ), true, null)
      )
    }
  }

  data class User(
    val __typename: String,
    val orders: List<Order>?,
    val error: Error1?
  ) {
    companion object {
      /**
       * A missing __typename throws. A null orders list is allowed, but a null element inside it
       * hits it!! and throws.
       */
      operator fun invoke(reader: ResponseReader): User = User(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        orders = reader.readList<Order>(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readObject<Order> { reader -> Order.invoke(reader) } }?.map { it!! },
        error = reader.readObject<Error1>(RESPONSE_FIELDS[2]) { reader -> Error1.invoke(reader) }
      )

      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("orders", "orders", null, true, null),
        ResponseField.forObject("error", "error", null, true, null)
      )
    }
  }

  data class Order(
    val __typename: String,
    val id: String,
    val hash: String,
    val total: Int,
    val status: Status,
    val date: Int,
    val error: Error?
  ) {
    companion object {
      /**
       * Every field except error is read with !!, so a null id, hash, total, status or date in the
       * reply throws a NullPointerException instead of producing an Order. id goes through the ID
       * scalar adapter and comes out as a String.
       */
      operator fun invoke(reader: ResponseReader): Order = Order(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        hash = reader.readString(RESPONSE_FIELDS[2])!!,
        total = reader.readInt(RESPONSE_FIELDS[3])!!,
        status = reader.readObject<Status>(RESPONSE_FIELDS[4]) { reader -> Status.invoke(reader) }!!,
        date = reader.readInt(RESPONSE_FIELDS[5])!!,
        error = reader.readObject<Error>(RESPONSE_FIELDS[6]) { reader -> Error.invoke(reader) }
      )

      /**
       * Indices 0 to 6 line up with the reads above, so reordering this array without the reads
       * would map values to the wrong properties.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("hash", "hash", null, false, null),
        ResponseField.forInt("total", "total", null, false, null),
        ResponseField.forObject("status", "status", null, false, null),
        ResponseField.forInt("date", "date", null, false, null),
        ResponseField.forObject("error", "error", null, true, null)
      )
    }
  }

  data class Status(
    val __typename: String,
    val name: String
  ) {
    companion object {
      /**
       * Both fields are required, so a null name throws.
       */
      operator fun invoke(reader: ResponseReader): Status =
          Status(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!
      )

      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )
    }
  }

  /**
   * This is the order-level error, with code required and message optional, matching the inline
   * selection in the query document.
   */
  data class Error(
    val __typename: String,
    val code: Int,
    val message: String?
  ) {
    companion object {
      operator fun invoke(reader: ResponseReader): Error =
          Error(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        code = reader.readInt(RESPONSE_FIELDS[1])!!,
        message = reader.readString(RESPONSE_FIELDS[2])
      )

      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("code", "code", null, false, null),
        ResponseField.forString("message", "message", null, true, null)
      )
    }
  }

  /**
   * This is the user-level error, whose code and message arrive only through the ErrorFields
   * fragment, not as direct properties.
   */
  data class Error1(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val errorFields: ErrorFields
    ) {
      companion object {
        /**
         * readFragment is keyed on __typename, and the !! makes a missing fragment result throw
         * rather than yield an Error1 without errorFields.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
            Fragments(
          errorFields = reader.readFragment<ErrorFields>(RESPONSE_FIELDS[0]) { reader ->
              ErrorFields.invoke(reader) }!!
        )

        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      // The fragment fields are read from the same reader as the type name.
      operator fun invoke(reader: ResponseReader): Error1 = Error1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments.invoke(reader)
      )

      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }
}
