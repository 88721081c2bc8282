/*
 * Describes the ChangeRef GraphQL mutation for the Apollo client. It carries an optional ref
 * argument, supplies the minified query text, operation id and name, and turns a JSON reply into
 * typed objects. Sending goes through composeRequestBody, which hands this object to
 * OperationRequestBodyComposer; the variables it writes come from variablesValue. Every parse
 * overload ends in SimpleOperationResponseParser, which walks the data through
 * responseFieldMapper, Data.map, then User.map, then Error.map. The nested classes are value
 * holders whose equals and hashCode compare every field.
 */
package app.graphql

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

/**
 * The mutation's one argument, wrapped in Input so that an absent ref can be told apart from a
 * given one; only a defined ref reaches the request.
 */
class ChangeRefMutation(
  val ref: Input<String>
) : Mutation<ChangeRefMutation.Data, ChangeRefMutation.Data, Operation.Variables> {
  @Transient
  private val variablesValue: Operation.Variables = object : Operation.Variables()
      {
    // Called when the request body is composed, to write the variables object.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // ref is only sent when it was given
        if (ref.defined) {
          writer.writeString("ref", ref.value)
        }
      }
    }

    // This must use the same ref.defined check as the writer above, so the map and the written variables
    // always hold the same keys.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (ref.defined) {
        put("ref", ref.value)
      }
    }
  }

  /**
   * Returns the fixed id kept in the companion, which OperationRequestBodyComposer may put in the
   * request body.
   */
  override fun operationId(): String = _OPERATION_ID

  /**
   * Returns a new stateless mapper on each call; it only forwards to Data.map.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<ChangeRefMutation.Data> =
      ChangeRefResponseMapper()

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Passes both flags through unchanged; the shorter overloads below fix them.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    optimistic: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, optimistic, scalarTypeAdapters)

  /**
   * Returns the same variables object on every call, so repeated composition sends the same keys.
   */
  override fun variables(): Operation.Variables = variablesValue

  /**
   * Data and wrapped data are the same type here, so data is returned as is, null included.
   */
  override fun wrapData(data: ChangeRefMutation.Data?): ChangeRefMutation.Data? = data

  /**
   * The overload that the other three parse methods end in; the parser reads the data part with
   * responseFieldMapper and puts it, with any GraphQL errors, into the Response.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ChangeRefMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ChangeRefMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * DEFAULT adapters are enough because every field read here is a String or an object, with no
   * custom scalars.
   */
  override fun parse(source: BufferedSource): Response<ChangeRefMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<ChangeRefMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Same as the three-argument overload with autoPersist false and optimistic true.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Equality rests only on ref, compared with Input's own equals; hashCode below uses the same
   * field, so equal mutations hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChangeRefMutation) return false

    if (ref != other.ref) return false

    return true
  }

  override fun hashCode(): Int = ref.hashCode()

  override fun toString(): String =
      "ChangeRefMutation(ref=$ref)"

  /**
   * Root of the reply: the single user field, which the query declares non-optional.
   */
  class Data(
    val user: User
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("ChangeRefMutation.Data has no marshaller")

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
       * Links the field's ref argument to the ref variable; false marks user as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("user",
          "user", mapOf<String, Any>("ref" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "ref")), false, null))

      /**
       * readObject gives null when user comes back null, and the !! then throws, so such a reply
       * fails to parse instead of giving a Data without a user.
       */
      fun map(reader: ResponseReader): ChangeRefMutation.Data {
        val user = reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
          User.map(reader)
        }!!
        return ChangeRefMutation.Data(user = user)
      }
    }
  }

  /**
   * One user result: only typename must be present; token, refresh, error and mellelor may each be
   * null, matching the true optional flag on their response fields.
   */
  class User(
    val typename: String,
    val token: String?,
    val refresh: String?,
    val error: Error?,
    val mellelor: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false

      if (typename != other.typename) return false
      if (token != other.token) return false
      if (refresh != other.refresh) return false
      if (error != other.error) return false
      if (mellelor != other.mellelor) return false

      return true
    }

    /**
     * Combines fields with multiplier 31, a null field adding 0. Example: with all four nullable
     * fields null the result is typename.hashCode() times 923521 (31 to the fourth), wrapping on
     * Int overflow.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (token?.hashCode() ?: 0)
      result = 31 * result + (refresh?.hashCode() ?: 0)
      result = 31 * result + (error?.hashCode() ?: 0)
      result = 31 * result + (mellelor?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "User(__typename=$typename, token=$token, refresh=$refresh, error=$error, mellelor=$mellelor)"

    companion object {
      /**
       * map reads these by index, so the order is binding: 0 is __typename, 3 is the error object;
       * a new field is appended here and read at its new index.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("token", "token", null, true, null),
          ResponseField.forString("refresh", "refresh", null, true, null),
          ResponseField.forObject("error", "error", null, true, null),
          ResponseField.forString("mellelor", "mellelor", null, true, null)
      )

      fun map(reader: ResponseReader): ChangeRefMutation.User {
        // __typename is declared non-optional, so the !! throws if it comes back null.
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val token = reader.readString(RESPONSE_FIELDS[1])
        val refresh = reader.readString(RESPONSE_FIELDS[2])
        // The block runs only for a JSON object; a null error stays null.
        val error = reader.readObject<ChangeRefMutation.Error>(RESPONSE_FIELDS[3]) { reader ->
          Error.map(reader)
        }
        val mellelor = reader.readString(RESPONSE_FIELDS[4])
        return ChangeRefMutation.User(
          typename = typename,
          token = token,
          refresh = refresh,
          error = error,
          mellelor = mellelor
        )
      }
    }
  }

  /**
   * Error payload that may come back inside user; only typename is required.
   */
  class Error(
    val typename: String,
    val message: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Error) return false

      if (typename != other.typename) return false
      if (message != other.message) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Error(__typename=$typename, message=$message)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      /**
       * Same pattern as User.map: typename required, message optional.
       */
      fun map(reader: ResponseReader): ChangeRefMutation.Error {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])
        return ChangeRefMutation.Error(
          typename = typename,
          message = message
        )
      }
    }
  }

  companion object {
    private const val _OPERATION_ID =
        "7f768b8c36d714262a1699d78f03499af61f8dc09e3fd5eb1f3a1d3d4ce09d9b"

    /**
     * Built once when the companion loads; minify strips the layout so the text sent is compact.
     * ${'$'} writes a literal dollar sign in the raw string, so $ref is a GraphQL variable and not
     * a Kotlin template.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        mutation ChangeRef(${'$'}ref: String) {
          user(ref: ${'$'}ref) {
            __typename
            token
            refresh
            error {
              __typename
              message
            }
            mellelor
          }
        }
        """.trimIndent())

    /**
     * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ChangeRef"
    }
  }
}
