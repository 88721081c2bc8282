/*
 * Sends the AppVersionCheck GraphQL query, which takes no variables and asks for the server's
 * context object: its type name, a version string and a needUpdate flag. Request bodies are built
 * by OperationRequestBodyComposer from this operation. Every parse overload ends in
 * SimpleOperationResponseParser, which uses the response mapper to build Data, and Context inside
 * it, from a ResponseReader. The context object and all three of its fields are read as required,
 * so a null in the reply throws instead of giving a partial result.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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

class AppVersionCheckQuery : Query<AppVersionCheckQuery.Data, AppVersionCheckQuery.Data, Operation.Variables> {
  /**
   * A fixed string returned on every call, which the request composer can use as the operation's
   * id when automatic persisted queries are turned on.
   */
  override fun operationId(): String = "1f5b9d8bb3b4d649a23ac6be971220c860fd5dbe8de7c7dfa293cb338ddbeb81"

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = AppVersionCheckQuery.AppVersionCheckResponseMapper()

  override fun queryDocument(): String = document

  /**
   * The caller chooses both flags here, while the shorter overloads below fix them to false and
   * true, so they always send the full query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Returns the same object unchanged, because the query's data type and its wrapped type are both
   * Data.
   */
  override fun wrapData(data: Data?): Data? = cast(data)

  fun cast(data: Data?) = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<AppVersionCheckQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer so that byte input goes through the same stream parser as
   * BufferedSource input.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<AppVersionCheckQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<AppVersionCheckQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<AppVersionCheckQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = operation

  companion object {
    /**
     * Built once, when the companion object loads. trimMargin strips each line's leading "|"
     * margin, and minify then shrinks the whitespace before the text is sent.
     */
    private val document: String = QueryDocumentMinifier.minify(
        """
        |query AppVersionCheck {
        |  context {
        |    __typename
        |    version
        |    needUpdate
        |  }
        |}
        """.trimMargin()
    )

    private val operation: OperationName = object : OperationName {
      override fun name() = "AppVersionCheck"
    }
  }

  data class Context(
    val __typename: kotlin.String,
    val version: String,
    val needUpdate: Boolean
  ) {
    companion object {
      /**
       * invoke reads these by index, so fields[0], fields[1] and fields[2] must stay in the same
       * order as the constructor arguments __typename, version and needUpdate.
       */
      val fields: Array<out ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("version", "version", null, false, null),
          ResponseField.forBoolean("needUpdate", "needUpdate", null, false, null)
      )

      /**
       * Each !! turns a null from the reader into a NullPointerException. If needUpdate is absent,
       * for example, no Context is built and the whole parse fails.
       */
      fun invoke(reader: ResponseReader): Context {
       val retval = Context(
          reader.readString(fields[0])!!,
          reader.readString(fields[1])!!,
          reader.readBoolean(fields[2])!!
        )
        return retval
      }
    }
  }

  data class Data(
    val context: Context
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("AppVersionCheckQuery.Data has no marshaller")

    companion object {
      val fields: Array<out ResponseField> = arrayOf(
          ResponseField.forObject("context", "context", null, false, null)
      )

      // readObject gives Context.invoke a reader scoped to the context object, and the trailing !!
      // throws if the server returned context as null.
      fun invoke(reader: ResponseReader): Data {
       return Data(
          reader.readObject(fields[0]) {
            Context.invoke(it)
          }!!
        )
      }
    }
  }

  class AppVersionCheckResponseMapper : ResponseFieldMapper<Data> {
    /**
     * The parser calls this for the response's data object, and it hands the reader straight to
     * Data.invoke.
     */
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }
}
