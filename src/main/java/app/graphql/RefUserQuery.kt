/*
 * Defines a GraphQL query that looks up a user by a ref string and turns the reply into typed
 * objects. The constructor's ref feeds one variables object that exposes it both as a map and
 * through a marshaller for the request JSON, and both use the key ref. Request bodies come from
 * the composeRequestBody overloads over the minified document. Replies go through parse into
 * SimpleOperationResponseParser, with RefUserResponseMapper building Data and then RefUser.
 * Because this is a data class with only ref in its constructor, two queries with the same ref are
 * equal.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

data class RefUserQuery(
  val ref: String
) : Query<RefUserQuery.Data, RefUserQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object
      : Operation.Variables() {
    // Each call builds a fresh map, so RefUserQuery("abc") yields {ref=abc} and callers cannot
    // change the query by editing the result.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("ref", ref)
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The key must match the $ref variable declared in the document, or the server would not
        // bind the value.
        writer.writeString("ref", ref)
      }
    }
  }

  /**
   * A constant, so every RefUserQuery reports the same id whatever its ref.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<RefUserQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<RefUserQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<RefUserQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<RefUserQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The false and true arguments are autoPersistQueries and withQueryDocument, so the full
   * document is always sent; the overload below lets callers choose.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      RefUserResponseMapper()

  data class Data(
    val refUser: RefUser?
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("RefUserQuery.Data has no marshaller")


    companion object {
      // The argument map tells the reader that refUser's ref argument is taken from the variable
      // named ref, mirroring refUser(ref: $ref) in the document; the field is nullable, so a JSON
      // null gives refUser = null.
      private val FIELDS = arrayOf(
          ResponseField.forObject("refUser",
              "refUser",
              mapOf("ref" to mapOf("kind" to "Variable", "variableName" to "ref")),
              true,
              null)
      )

      fun read(reader: ResponseReader): Data {
        // RefUser.read runs against a reader scoped to the nested refUser object.
        val refUser = reader.readObject(FIELDS[0]) { reader -> RefUser.read(reader) }
        return Data(
            refUser = refUser)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "8b382415efd91da64e90db2fd13a0cbdcb61a3aef5439fd1d641be1b4cdb15d9"

    /**
     * trimMargin strips everything up to each leading bar, and ${'$'} inserts a literal dollar
     * sign so $ref stays a GraphQL variable instead of a Kotlin string template; minify then
     * compacts the result.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query RefUser(${'$'}ref: String!) {
        |  refUser(ref: ${'$'}ref) {
        |    __typename
        |    name
        |  }
        |}
        """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RefUser"
    }
  }

  /**
   * Only the two selected fields are modeled, and name is nullable to match its field declaration.
   */
  data class RefUser(
      val __typename: String,
      val name: String?
  ) {

    companion object {
        private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename",
                        null,
                        false,
                        null),
                ResponseField.forString("name", "name",
                        null,
                        true,
                        null))

        /**
         * __typename is unwrapped with !!, so a reply without it throws NullPointerException
         * during parsing, while a null name is kept.
         */
        fun read(reader: ResponseReader): RefUser {
            return RefUser(
                    __typename = reader.readString(FIELDS[0])!!,
                    name = reader.readString(FIELDS[1]))
        }

    }
  }

  /**
   * Bridges the reader to Data.read; responseFieldMapper returns a new instance on each call.
   */
  private class RefUserResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
  }
}
