/*
 * Describes a GraphQL mutation that sends a list of address IDs as the nullable variable
 * deleteAddresses and reads back the user's __typename and clientId. The mutation instance holds
 * the input. Its variables object turns that input into writer calls (marshaller) or a plain map
 * (valueMap), and the request body composers combine it with the minified document. On the way
 * back, SimpleOperationResponseParser uses responseFieldMapper, whose mapper reads Data, which in
 * turn reads User, each level walking its RESPONSE_FIELDS in array order.
 */
package app.graphql

import app.types.ScalarType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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

data class DeleteAddressMutation(
  val deleteAddresses: Input<List<String>>
) : Mutation<DeleteAddressMutation.Data, DeleteAddressMutation.Data,
      Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // deleteAddresses is written only when deleteAddresses.defined is set. If the list itself is
        // null, null is written instead of a list.
        if (this@DeleteAddressMutation.deleteAddresses.defined) {
          writer.writeList("deleteAddresses", this@DeleteAddressMutation.deleteAddresses.value?.let { value ->
            AddressIdListWriter(value)
          })
        }
      }
    }

    override fun valueMap():
        Map<String, Any?> {
      // valueMap keeps the same rule as the marshaller: an undefined Input leaves the key out, and
      // a defined one with a null value stores null under the key. Example: a defined ["a1", "a2"]
      // gives {deleteAddresses=[a1, a2]}.
      val result = mutableMapOf<String, Any?>()
      if (deleteAddresses.defined) {
        result["deleteAddresses"] = this@DeleteAddressMutation.deleteAddresses.value
      }
      return result
    }

  }

  /**
   * Fixed identifier string for this operation's document; it is returned as is and not computed
   * from QUERY_DOCUMENT.
   */
  override fun operationId(): String =
      "77e673fd6d07009253a2ee8977412d524ef81ddfcf32bccedc8e080a323a2cdf"

  override fun queryDocument(): String = "$QUERY_DOCUMENT"

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<DeleteAddressMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Byte-string input is copied into a fresh okio Buffer and goes through the source-based parser.
   * The one-argument overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<DeleteAddressMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<DeleteAddressMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<DeleteAddressMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads fix autoPersistQueries to false and withQueryDocument to true, so the
   * full document is sent with the variables. Only the three-argument overload lets callers choose
   * otherwise.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      DeleteAddressResponseMapper()

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val user: User
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("DeleteAddressMutation.Data has no marshaller")

    companion object {
      // The arguments map binds user's deleteAddresses argument to the variable of the same name
      // and passes skipReset as the literal "true". The field is declared non-null (false), which
      // matches the !! in read.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("user", "user", mapOf("deleteAddresses" to mapOf("kind" to "Variable", "variableName" to "deleteAddresses"), "skipReset" to "true"), false, null)
       )

      // user is read as a nested object through User.read. If the response has a null user, the !!
      // throws a NullPointerException instead of producing Data.
      fun read(reader: ResponseReader): Data {
        val user = reader.readObject(RESPONSE_FIELDS[0]) { reader2:
            ResponseReader ->
            User.read(reader2)
          }!!

        return Data(user)
      }
    }
  }

  data class User(
    val __typename: String,
    val clientId: String?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("clientId", "clientId", null, true, null)
       )

      /**
       * Fields are read in RESPONSE_FIELDS order. __typename is required and asserted non-null,
       * while clientId may be null.
       */
      fun read(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val clientId = reader.readString(RESPONSE_FIELDS[1])

        return User(__typename, clientId)
      }
    }
  }

  companion object {
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation DeleteAddress(\$deleteAddresses: [ID!]) {\n" +
    "  user(deleteAddresses: \$deleteAddresses, skipReset: true) {\n" +
    "    __typename\n" +
    "    clientId\n" +
    "  }\n" +
    "}")
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteAddress"

    }
  }
}

/**
 * The response parser is given this adapter. It delegates to Data.read, so all mapping logic stays
 * in the companion objects.
 */
class DeleteAddressResponseMapper() : ResponseFieldMapper<DeleteAddressMutation.Data>
    {
  override fun map(responseReader: ResponseReader): DeleteAddressMutation.Data =
      DeleteAddressMutation.Data.read(responseReader)

}
/**
 * Each address ID is written as the ScalarType.ID custom scalar, in list order. An empty list
 * writes no items.
 */
class AddressIdListWriter(
  private val list: List<String>
) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    for (list_item in list) {
      listItemWriter.writeCustom(ScalarType.ID, list_item)
    }
  }
}
