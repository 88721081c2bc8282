package app.graphql

/**
 * Mutation with one optional String variable, ref. Equality and hashing depend on ref alone.
 */
class ChangeRefMutation(
  val ref: n0.j_2<String>
) : n0.k_2<ChangeRefMutation.Data, ChangeRefMutation.Data, n0.l_2.c> {
  @Transient
  private val variablesValue: n0.l_2.c = object : n0.l_2.c
      {
    override fun b(): p0.f_2 = object : p0.f_2 {
      override fun a(writer: p0.g_2) {
        // ref is only sent when it was given
        if (ref.b) {
          writer.a("ref", ref.a)
        }
      }
    }

    // This must use the same ref.b check as the writer above, so the map and the written variables
    // always hold the same keys.
    override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (ref.b) {
        put("ref", ref.a)
      }
    }
  }

  override fun a(): String = _OPERATION_ID

  override fun b(): p0.m_2<ChangeRefMutation.Data> =
      ChangeRefResponseMapper()

  override fun c(): String = QUERY_DOCUMENT

  override fun d(
    autoPersist: Boolean,
    optimistic: Boolean,
    scalarTypeAdapters: n0.r_2
  ): okio.ByteString = p0.h_2.a(this, autoPersist, optimistic, scalarTypeAdapters)

  override fun e(): n0.l_2.c = variablesValue

  override fun f(data: ChangeRefMutation.Data): ChangeRefMutation.Data = data

  override fun name(): n0.m_2 = OPERATION_NAME

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChangeRefMutation) return false

    if (ref != other.ref) return false

    return true
  }

  override fun hashCode(): Int = ref.hashCode()

  override fun toString(): String =
      "ChangeRefMutation(ref=$ref)"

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
       * The "variableName" value "ref" must match the $ref variable declared in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<n0.p_2> = arrayOf(n0.p_2.h("user",
          "user", mapOf<String, Any>("ref" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "ref")), false, null))

      fun map(reader: p0.n_2): ChangeRefMutation.Data {
        // user is asserted non-null with !!, so a response whose user reads as null throws
        // NullPointerException.
        val user = reader.k<User>(RESPONSE_FIELDS[0]) { reader ->
          User.map(reader)
        }!!
        return ChangeRefMutation.Data(user = user)
      }
    }
  }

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
     * Each nullable field adds 0 when null, so hashCode agrees with equals, which treats two nulls
     * as equal.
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
      private val RESPONSE_FIELDS: Array<n0.p_2> = arrayOf(
          n0.p_2.i("__typename", "__typename", null, false, null),
          n0.p_2.i("token", "token", null, true, null),
          n0.p_2.i("refresh", "refresh", null, true, null),
          n0.p_2.h("error", "error", null, true, null),
          n0.p_2.i("mellelor", "mellelor", null, true, null)
      )

      /**
       * Fields are read by index into RESPONSE_FIELDS, so reordering that array means changing
       * these indices too. Only __typename is asserted non-null.
       */
      fun map(reader: p0.n_2): ChangeRefMutation.User {
        val typename = reader.c(RESPONSE_FIELDS[0])!!
        val token = reader.c(RESPONSE_FIELDS[1])
        val refresh = reader.c(RESPONSE_FIELDS[2])
        val error = reader.k<ChangeRefMutation.Error>(RESPONSE_FIELDS[3]) { reader ->
          Error.map(reader)
        }
        val mellelor = reader.c(RESPONSE_FIELDS[4])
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

    /**
     * Example: Error("E", null) hashes to 69 * 31 + 0 = 2139, since "E".hashCode() is 69.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Error(__typename=$typename, message=$message)"

    companion object {
      private val RESPONSE_FIELDS: Array<n0.p_2> = arrayOf(
          n0.p_2.i("__typename", "__typename", null, false, null),
          n0.p_2.i("message", "message", null, true, null)
      )

      fun map(reader: p0.n_2): ChangeRefMutation.Error {
        val typename = reader.c(RESPONSE_FIELDS[0])!!
        val message = reader.c(RESPONSE_FIELDS[1])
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
     * ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string template.
     */
    private val QUERY_DOCUMENT: String = p0.k_2.a(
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

    private val OPERATION_NAME: n0.m_2 = object : n0.m_2 {
      override fun name(): String = "ChangeRef"
    }
  }
}
