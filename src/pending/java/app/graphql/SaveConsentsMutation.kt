package app.graphql

/**
 * All three flags are non-null Boolean! variables, so the writer and the map always include every
 * one of them.
 */
class SaveConsentsMutation(
  val allowPush: Boolean,
  val allowSms: Boolean,
  val allowEmail: Boolean
) : n0.k_2<SaveConsentsMutation.Data, SaveConsentsMutation.Data, n0.l_2.c> {
  @Transient
  private val variablesValue: n0.l_2.c = object : n0.l_2.c
      {
    override fun b(): p0.f_2 = object : p0.f_2 {
      override fun a(writer: p0.g_2) {
        writer.f("allowPush", allowPush)
        writer.f("allowSms", allowSms)
        writer.f("allowEmail", allowEmail)
      }
    }

    // Keys must match the names written in b() and the variables declared in QUERY_DOCUMENT.
    override fun c(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("allowPush", allowPush)
      put("allowSms", allowSms)
      put("allowEmail", allowEmail)
    }
  }

  override fun a(): String = _OPERATION_ID

  override fun b(): p0.m_2<SaveConsentsMutation.Data> =
      SaveConsentsResponseMapper()

  override fun c(): String = QUERY_DOCUMENT

  override fun d(
    autoPersist: Boolean,
    optimistic: Boolean,
    scalarTypeAdapters: n0.r_2
  ): okio.ByteString = p0.h_2.a(this, autoPersist, optimistic, scalarTypeAdapters)

  override fun e(): n0.l_2.c = variablesValue

  override fun f(data: SaveConsentsMutation.Data): SaveConsentsMutation.Data = data

  override fun name(): n0.m_2 = OPERATION_NAME

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SaveConsentsMutation) return false

    if (allowPush != other.allowPush) return false
    if (allowSms != other.allowSms) return false

    return allowEmail == other.allowEmail
  }

  /**
   * Boolean hashes are 1231 for true and 1237 for false. With all three false the result is (1237
   * * 31 + 1237) * 31 + 1237 = 1228341.
   */
  override fun hashCode(): Int {
    var result = allowPush.hashCode()
    result = 31 * result + allowSms.hashCode()
    result = 31 * result + allowEmail.hashCode()
    return result
  }

  override fun toString(): String =
      "SaveConsentsMutation(allowPush=$allowPush, allowSms=$allowSms, allowEmail=$allowEmail)"

  class Data(
    val user: User
  ) : n0.l_2.b_2 {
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
       * skipReset is the literal "true", not a variable. It matches skipReset: true in
       * QUERY_DOCUMENT, and callers cannot change it.
       */
      private val RESPONSE_FIELDS: Array<n0.p_2> = arrayOf(n0.p_2.h("user",
          "user", mapOf<String, Any>("allowPush" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "allowPush"), "allowSms" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "allowSms"), "allowEmail" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "allowEmail"), "skipReset" to "true"), false, null))

      fun map(reader: p0.n_2): SaveConsentsMutation.Data {
        // A null user from the reader fails the !! with NullPointerException.
        val user = reader.k<User>(RESPONSE_FIELDS[0]) { reader ->
          User.map(reader)
        }!!
        return SaveConsentsMutation.Data(user = user)
      }
    }
  }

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
      private val RESPONSE_FIELDS: Array<n0.p_2> = arrayOf(
          n0.p_2.i("__typename", "__typename", null, false, null),
          n0.p_2.i("clientId", "clientId", null, true, null)
      )

      /**
       * clientId may be null. Only __typename is asserted non-null.
       */
      fun map(reader: p0.n_2): SaveConsentsMutation.User {
        val typename = reader.c(RESPONSE_FIELDS[0])!!
        val clientId = reader.c(RESPONSE_FIELDS[1])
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
     * Variable names here must match the "variableName" entries in Data.RESPONSE_FIELDS.
     */
    private val QUERY_DOCUMENT: String = p0.k_2.a(
        """
        mutation SaveConsents(${'$'}allowPush: Boolean!, ${'$'}allowSms: Boolean!, ${'$'}allowEmail: Boolean!) {
          user(allowPush: ${'$'}allowPush, allowSms: ${'$'}allowSms, allowEmail: ${'$'}allowEmail, skipReset: true) {
            __typename
            clientId
          }
        }
        """.trimIndent())

    private val OPERATION_NAME: n0.m_2 = object : n0.m_2 {
      override fun name(): String = "SaveConsents"
    }
  }
}
