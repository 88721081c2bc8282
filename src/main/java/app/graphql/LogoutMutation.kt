/*
 * Defines an Apollo GraphQL mutation that takes no variables and reads back a nullable logout
 * object carrying its type name and the ErrorFields fragment. Request bodies are built by
 * OperationRequestBodyComposer from this operation, which supplies the minified query document,
 * operation id and empty variables. Parsing wraps bytes into a BufferedSource and goes through
 * SimpleOperationResponseParser. responseFieldMapper turns the reader into Data, which reads
 * Logout, which reads its fragment from the same reader. The companion constants are shared by
 * every instance, and Data cannot be written back because its marshaller throws.
 */
package app.graphql

import app.apollo.fragments.ErrorFields
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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

class LogoutMutation : Mutation<LogoutMutation.Data, LogoutMutation.Data, Operation.Variables> {
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<LogoutMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into a fresh okio Buffer so that the BufferedSource overload does the
   * actual parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<LogoutMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<LogoutMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<LogoutMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags turn automatic persisted queries off and include the full query document in the
   * body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data is both the operation's data type and its wrapped type, so the value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data.invoke(it)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString {
    return OperationRequestBodyComposer.compose(this@LogoutMutation, autoPersistQueries,
        withQueryDocument, scalarTypeAdapters)
  }

  data class Data(
    val logout: Logout?,
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("LogoutMutation.Data has no marshaller")

    companion object {
      // The true argument declares logout as nullable, which is why Data.logout is typed Logout?.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("logout", "logout", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          logout = reader.readObject<Logout>(RESPONSE_FIELDS[0]) { reader ->
            Logout.invoke(reader)
          }
        )
      }
    }
  }

  data class Logout(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val errorFields: ErrorFields,
    ) {
      companion object {
        /**
         * The fragment is keyed on __typename. The !! below makes ErrorFields required, so a null
         * result from readFragment throws NullPointerException.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            errorFields = reader.readFragment<ErrorFields>(RESPONSE_FIELDS[0]) { reader ->
              ErrorFields.invoke(reader)
            }!!
          )
        }
      }
    }

    companion object {
      /**
       * Only the first entry is read. __typename is declared non-null, and a null value would fail
       * at the !! in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename and the fragment are both read from one reader, so they describe the same
       * response object.
       */
      operator fun invoke(reader: ResponseReader): Logout {
        return Logout(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  internal companion object {
    /**
     * The document is minified once, when the companion is initialized. Besides the Logout
     * mutation, it defines the ErrorFields fragment on Error, which selects __typename, code and
     * message.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation Logout {\n" + "  logout {\n" +
        "    __typename\n" + "    ...ErrorFields\n" + "  }\n" +
        "}\n" + "fragment ErrorFields on Error {\n" + "  __typename\n" +
        "  code\n" + "  message\n" + "}"
    )

    /**
     * This fixed identifier is returned by operationId().
     */
    const val OPERATION_ID: String = "5b249aed10b5d1b32b559ff8ac2df84180fff436a2bf2417d7bf7e7e47181802"

    /**
     * The name "Logout" matches the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Logout"
    }
  }
}
