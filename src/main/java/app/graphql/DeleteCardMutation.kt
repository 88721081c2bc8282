/*
 * Describes one GraphQL mutation that deletes a card by its id, and turns the server's reply into
 * a Data object for the Apollo client. To build a request, the client reads the operation id, the
 * minified document and the variables object. All four parse overloads lead to
 * SimpleOperationResponseParser, which builds Data through the mapper returned by
 * responseFieldMapper. The only input state is the immutable id, which the variables object
 * captures, so equal instances describe the same request.
 */
package app.graphql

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
import app.types.ScalarType as CustomType
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class DeleteCardMutation(
  val id: String
) : Mutation<DeleteCardMutation.Data, DeleteCardMutation.Data, Operation.Variables> {

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * The other three parse overloads delegate here, so any change to how replies are parsed belongs
   * in this one.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<DeleteCardMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can consume them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<DeleteCardMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<DeleteCardMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<DeleteCardMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The fixed flags mean no automatic persisted query and the full query document is included;
   * only the three-argument overload lets a caller choose.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $id name declared in QUERY_DOCUMENT, or the server will see an
    // undeclared variable.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["id"] = id
    }

    // Written as the ID custom scalar, so whatever adapter ScalarTypeAdapters holds for that type
    // encodes the String.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      it.writeCustom("id", CustomType.ID, id)
    }
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return DeleteCardResponseMapper()
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * The response type and the wrapped data type are the same class here, so the data passes
   * through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Equality depends only on id, so two deletions of the same card compare equal and share a hash.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteCardMutation) return false

    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String {
    return "DeleteCardMutation(id=$id)"
  }

  companion object {
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation DeleteCard(\$id: ID!) {\n  deleteCard(id: \$id)\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteCard"
    }

    const val OPERATION_ID: String = "7a23051be2dc927d75679305b3e6c90e6d1fa0573e194a4de143cebc84909b04"
  }

  data class Data constructor(
    val deleteCard: String?
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("DeleteCardMutation.Data has no marshaller")


    companion object {
      // The argument map records that deleteCard took its id from the $id variable, and the true
      // flag marks the String result as nullable.
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("deleteCard", "deleteCard", mapOf("id" to mapOf(
        "kind" to "Variable", 
        "variableName" to "id"
        )), true, null))

      // Reads the single field at FIELDS[0], and a null deleteCard gives Data(deleteCard = null)
      // rather than an error.
      fun fromResponse(reader: ResponseReader): Data {
        return Data(
        deleteCard = reader.readString(FIELDS[0])
        )
      }
    }
  }

  /**
   * Stateless bridge that the parser calls to build Data from the response reader.
   */
  class DeleteCardResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data.fromResponse(responseReader)
    }
  }
}
