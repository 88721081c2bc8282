/*
 * Defines a variable-free GraphQL query for the current user's notifications list and maps the
 * reply into immutable objects. composeRequestBody builds a request from the fixed QUERY_DOCUMENT
 * and the shared empty variables, so the query itself carries no state. A reply goes through parse
 * to SimpleOperationResponseParser, which calls responseFieldMapper; mapping then descends from
 * Data.invoke to User.invoke. All parse and composeRequestBody overloads delegate to a single
 * parse path and to OperationRequestBodyComposer.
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

class UserConsentsQuery : Query<UserConsentsQuery.Data, UserConsentsQuery.Data, Operation.Variables> {
  /**
   * Fixed operation identifier that the Apollo runtime can use for persisted queries; with no
   * variables, every instance maps to the same request.
   */
  override fun operationId(): String =
      "71f712672a84dd460bae6b90572d24c7548ff6f6874f5f9acb947051cf1807e6"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query declares no variables, so e() returns the shared Operation.EMPTY_VARIABLES instead of building an
   * object per instance.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Each call returns a new mapper object, and mapping starts at Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * Both ByteString overloads copy their input into an okio Buffer and land here; the overloads
   * without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UserConsentsQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UserConsentsQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<UserConsentsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<UserConsentsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The short overloads fix autoPersist to false and withoutUnknownFields to true; only the
   * three-argument form lets a caller set them.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersist: Boolean,
    withoutUnknownFields: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withoutUnknownFields,
      scalarTypeAdapters)

  class Data(
    val user: User?
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("overrides.Data has no marshaller")

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if(user != other.user) return false

      return true
    }

    override fun hashCode(): Int {
      // A null user hashes to 0, so all Data without a user share that hash.
      var result = user?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(user=$user)"

    companion object {
      /**
       * The true flag marks user as optional, which is why Data.user is nullable, and the null
       * argument map means the field takes no arguments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("user", "user", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val user: User? = reader.readObject<User>(RESPONSE_FIELDS[0]) { User.invoke(it) }
        return Data(
            user = user
        )
      }
    }
  }

  class User(
    val __typename: String,
    val notifications: List<String>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false

      if(__typename != other.__typename) return false
      if(notifications != other.notifications) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + notifications.hashCode()
      return result
    }

    override fun toString(): String = "User(__typename=$__typename, notifications=$notifications)"

    companion object {
      /**
       * invoke reads these entries by index, so the order must stay __typename at 0 and
       * notifications at 1.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("notifications", "notifications", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): User {
        // __typename is non-optional, so a missing value throws a NullPointerException here.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // The outer !! requires the list itself to be present, and map { it!! } rejects any null
        // element; a reply of ["a","b"] yields a two-element List<String>, while [] yields an
        // empty list.
        val notifications: List<String> = reader.readList<String>(RESPONSE_FIELDS[1])
        { it.readString() }!!.map { it!! }

        return User(
            __typename = __typename,
            notifications = notifications
        )
      }
    }
  }

  companion object {
    /**
     * The reported name is UserConsents, matching the operation name inside QUERY_DOCUMENT rather
     * than the class name.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UserConsents"
    }

    /**
     * Minified once when the companion initializes and shared by every instance; no ${'$'} escapes
     * appear because the query declares no variables.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query UserConsents {
    |  user {
    |    __typename
    |    notifications
    |  }
    |}
    """.trimMargin())
  }
}
