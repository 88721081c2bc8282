/*
 * Defines a GraphQL query that fetches an order's status by id and hash and turns the JSON
 * response into nested Kotlin objects. The query object gives the Apollo runtime its variables,
 * its minified document and its name, and the runtime composes the request body from them. On the
 * way back, parse hands the source to SimpleOperationResponseParser, which calls DataMapper, then
 * Data.map, Order.map and Status.map in turn. Each of those reads the fields in its own companion
 * array by index, so those arrays and the document text must list the same fields.
 */
package app.graphql

import app.types.ScalarType as CustomType
import app.types.OrderStatus2 as OrderStatus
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
 * As a data class, two queries with equal id and hash compare equal; both values are non-null,
 * matching the ID! and String! declarations in the document.
 */
data class OrderStatusQuery(
    val id: String,
    val hash: String
) : Query<OrderStatusQuery.Data, OrderStatusQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys are the same names the document declares as $id and $hash.
        override fun valueMap() =
            mapOf(
                "id" to id,
                "hash" to hash
            )

        // The id goes through the custom scalar ID, so an adapter registered for it can encode the
        // value, while hash is written as a plain string.
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeCustom("id", CustomType.ID, id)
            writer.writeString("hash", hash)
        }
    }

    override fun operationId() = "0006e4538de6858019334c6f42fe5c1b8000f9f2fb84bd04b94c61eca306fdaa"

    override fun queryDocument(): String = OperationDocument

    /**
     * Both ByteString overloads copy the bytes into an okio Buffer and end up here, and the
     * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<OrderStatusQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<OrderStatusQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<OrderStatusQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<OrderStatusQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The arguments false and true mean no auto-persist and the full query document included in
     * the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = operationName

    override fun composeRequestBody(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    /**
     * Wrapped and unwrapped data share the type Data, so the value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val order: Order?
    ) : Operation.Data {
      /**
       * Writing the data back (normalized cache, optimistic updates) is not used by this app.
       */
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("OrderStatusQuery.Data has no marshaller")

        companion object {
            // The order field takes its arguments as variable references, so the query's id and
            // hash fill them in; the true flag marks the field optional, so a null order gives
            // Data(null).
            private val fields = arrayOf(
                ResponseField.forObject(
                    "order",
                    "order",
                    mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "id"
                        ),
                        "hash" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "hash"
                        )
                    ),
                    true,
                    null
                )
            )

            fun map(reader: ResponseReader): Data {
                val order = reader.readObject(fields[0]) { reader -> Order.map(reader) }
                return Data(order)
            }
        }
    }

    data class Order(
        val __typename: String,
        val status: Status
    ) {
        companion object {
            /**
             * Both fields are marked non-optional with false, which is why map asserts each read
             * with !!; a null __typename or status makes map throw NullPointerException.
             */
            private val fields = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "status",
                    "status",
                    null,
                    false,
                    null
                )
            )

            fun map(reader: ResponseReader): Order {
                val __typename = reader.readString(fields[0])!!
                val status = reader.readObject(fields[1]) { reader -> Status.map(reader) }!!
                return Order(__typename, status)
            }
        }
    }

    data class Status(
        val __typename: String,
        val code: OrderStatus,
        val name: String
    ) {
        companion object {
            /**
             * The order of this array fixes the indexes map uses: 0 is __typename, 1 is code and 2
             * is name.
             */
            private val fields = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forEnum(
                    "code",
                    "code",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "name",
                    "name",
                    null,
                    false,
                    null
                )
            )

            /**
             * Each read is asserted with !!, matching the false optional flags above.
             */
            fun map(reader: ResponseReader): Status {
                val __typename = reader.readString(fields[0])!!
                // The enum value arrives as its raw string form
                val code = OrderStatus.fromRawValue(reader.readString(fields[1])!!)
                val name = reader.readString(fields[2])!!
                return Status(__typename, code, name)
            }
        }
    }

    /**
     * The response parser reaches the Data.map chain through this mapper, and responseFieldMapper
     * returns a new one on each call.
     */
    class DataMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader) = Data.map(responseReader)
    }
}

/**
 * This file-private object is returned by name(); its string matches the operation name written in
 * the document.
 */
private val operationName: OperationName = object : OperationName {
    override fun name(): String = "OrderStatusQuery"
}

/**
 * The document is minified once, when this property is first set up; ${'$'} puts in a literal
 * dollar sign so the GraphQL variables are not read as Kotlin string templates.
 */
private val OperationDocument = QueryDocumentMinifier.minify("query OrderStatusQuery(${'$'}id: ID!, ${'$'}hash: String!) {\n" +
        "  order(id: ${'$'}id, hash: ${'$'}hash) {\n" +
        "    __typename\n" +
        "    status {\n" +
        "      __typename\n" +
        "      code\n" +
        "      name\n" +
        "    }\n" +
        "  }\n" +
        "}")
