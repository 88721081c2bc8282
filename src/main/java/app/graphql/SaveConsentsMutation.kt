/*
 * Describes the SaveConsents GraphQL mutation for the Apollo client: three required Boolean flags
 * are sent as variables, and the reply is read into a Data holding a user with its type name and
 * an optional clientId. Sending goes through composeRequestBody, which reads variablesValue.
 * Receiving goes through the parse overloads, which end in SimpleOperationResponseParser using
 * responseFieldMapper, Data.map and then User.map. Every variable is always written, since none of
 * them is optional.
 */
package app.graphql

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

/**
 * All three flags are non-null Booleans, so every request states each consent explicitly.
 */
class SaveConsentsMutation(
  val allowPush: Boolean,
  val allowSms: Boolean,
  val allowEmail: Boolean
) : Mutation<SaveConsentsMutation.Data, SaveConsentsMutation.Data, Operation.Variables> {
  @Transient
  private val variablesValue: Operation.Variables = object : Operation.Variables()
      {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Keys must match the variable names in QUERY_DOCUMENT; each is declared Boolean! there,
        // and under the GraphQL rules a missing non-null variable makes the request fail.
        writer.writeBoolean("allowPush", allowPush)
        writer.writeBoolean("allowSms", allowSms)
        writer.writeBoolean("allowEmail", allowEmail)
      }
    }

    // Holds the same three keys as the writer, always present; with allowPush=true,
    // allowSms=false, allowEmail=true the map is {allowPush=true, allowSms=false,
    // allowEmail=true}.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("allowPush", allowPush)
      put("allowSms", allowSms)
      put("allowEmail", allowEmail)
    }
  }

  override fun operationId(): String = _OPERATION_ID

  /**
   * Returns a new stateless mapper on each call, forwarding to Data.map.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<SaveConsentsMutation.Data> =
      SaveConsentsResponseMapper()

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Passes both flags through unchanged; the shorter overloads below fix them.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    optimistic: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, optimistic, scalarTypeAdapters)

  override fun variables(): Operation.Variables = variablesValue

  override fun wrapData(data: SaveConsentsMutation.Data?): SaveConsentsMutation.Data? = data

  /**
   * The overload that the other three parse methods end in.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<SaveConsentsMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<SaveConsentsMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * DEFAULT adapters are enough, as the reply holds only strings and an object.
   */
  override fun parse(source: BufferedSource): Response<SaveConsentsMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<SaveConsentsMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Same as the three-argument overload with autoPersist false and optimistic true.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Compares all three flags; hashCode below combines the same three in the same order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SaveConsentsMutation) return false

    if (allowPush != other.allowPush) return false
    if (allowSms != other.allowSms) return false

    return allowEmail == other.allowEmail
  }

  /**
   * Example: allowPush=true, allowSms=false, allowEmail=true gives 1231, then 31*1231+1237=39398,
   * then 31*39398+1231=1222569.
   */
  override fun hashCode(): Int {
    var result = allowPush.hashCode()
    result = 31 * result + allowSms.hashCode()
    result = 31 * result + allowEmail.hashCode()
    return result
  }

  override fun toString(): String =
      "SaveConsentsMutation(allowPush=$allowPush, allowSms=$allowSms, allowEmail=$allowEmail)"

  /**
   * Root of the reply: the single user field, declared non-optional.
   */
  class Data(
    val user: User
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("SaveConsentsMutation.Data has no marshaller")

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (user != other.user) return false

      return true
    }

    override fun hashCode(): Int = user.hashCode()

    override fun toString(): String =
        "Data(user=$user)"

    companion object {
      /**
       * Passes the three variables to the user field, plus skipReset, which is fixed and not a
       * variable, so callers cannot change it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("user",
          "user", mapOf<String, Any>("allowPush" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "allowPush"), "allowSms" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "allowSms"), "allowEmail" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "allowEmail"), "skipReset" to "true"), false, null))

      /**
       * Throws through !! when user comes back null, since the field is declared not optional.
       */
      fun map(reader: ResponseReader): SaveConsentsMutation.Data {
        val user = reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
          User.map(reader)
        }!!
        return SaveConsentsMutation.Data(user = user)
      }
    }
  }

  /**
   * The reply only gives the user's type name and clientId; clientId may be null.
   */
  class User(
    val typename: String,
    val clientId: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false

      if (typename != other.typename) return false
      if (clientId != other.clientId) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (clientId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "User(__typename=$typename, clientId=$clientId)"

    companion object {
      /**
       * map reads these by index: 0 is __typename, 1 is clientId.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("clientId", "clientId", null, true, null)
      )

      fun map(reader: ResponseReader): SaveConsentsMutation.User {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val clientId = reader.readString(RESPONSE_FIELDS[1])
        return SaveConsentsMutation.User(
          typename = typename,
          clientId = clientId
        )
      }
    }
  }

  companion object {
    private const val _OPERATION_ID =
        "7b146e4649ae3d2b008ff4fba836a4c9cda5a920b2d38162258746bea2f861a3"

    /**
     * The user field takes all three flags, plus skipReset set to true in the text itself; minify
     * compacts the text once when the companion loads.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        mutation SaveConsents(${'$'}allowPush: Boolean!, ${'$'}allowSms: Boolean!, ${'$'}allowEmail: Boolean!) {
          user(allowPush: ${'$'}allowPush, allowSms: ${'$'}allowSms, allowEmail: ${'$'}allowEmail, skipReset: true) {
            __typename
            clientId
          }
        }
        """.trimIndent())

    /**
     * Returned by name(); it matches the operation name in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SaveConsents"
    }
  }
}
