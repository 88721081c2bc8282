package app.graphql

/**
 * The class overrides neither equals nor hashCode, so two instances compare by identity.
 */
class UserConsentsQuery : n0.n_2<UserConsentsQuery.Data, UserConsentsQuery.Data, n0.l_2.c> {
  override fun a(): String =
      "71f712672a84dd460bae6b90572d24c7548ff6f6874f5f9acb947051cf1807e6"

  override fun c(): String = QUERY_DOCUMENT

  /**
   * The query declares no variables, so e() returns the shared n0.l_2.b_4 instead of building an
   * object per instance.
   */
  override fun e(): n0.l_2.c = n0.l_2.b_4

  override fun b(): p0.m_2<Data> = object : p0.m_2<Data> {
    override fun a(responseReader: p0.n_2): Data = Data.invoke(responseReader)
  }

  override fun f(data: Data): Data = data

  override fun name(): n0.m_2 = OPERATION_NAME

  override fun d(
    autoPersist: Boolean,
    withoutUnknownFields: Boolean,
    scalarTypeAdapters: n0.r_2
  ): okio.ByteString = p0.h_2.a(this, autoPersist, withoutUnknownFields,
      scalarTypeAdapters)

  class Data(
    val user: User?
  ) : n0.l_2.b_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if(user != other.user) return false

      return true
    }

    override fun hashCode(): Int {
      var result = user?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(user=$user)"

    companion object {
      private val RESPONSE_FIELDS: Array<n0.p_2> = arrayOf(
          n0.p_2.h("user", "user", null, true, null)
      )

      operator fun invoke(reader: p0.n_2): Data {
        val user: User? = reader.k<User>(RESPONSE_FIELDS[0]) { User.invoke(it) }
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
      private val RESPONSE_FIELDS: Array<n0.p_2> = arrayOf(
          n0.p_2.i("__typename", "__typename", null, false, null),
          n0.p_2.g("notifications", "notifications", null, false, null)
      )

      operator fun invoke(reader: p0.n_2): User {
        val __typename: String = reader.c(RESPONSE_FIELDS[0])!!
        // The outer `!!` makes a null list throw, and `it!!` makes any null entry throw.
        // notifications is never null and never holds null, though it may be empty.
        val notifications: List<String> = reader.h<String>(RESPONSE_FIELDS[1])
        { it.readString() }!!.map { it!! }

        return User(
            __typename = __typename,
            notifications = notifications
        )
      }
    }
  }

  companion object {
    private val OPERATION_NAME: n0.m_2 = object : n0.m_2 {
      // This name differs from the class name. It must match "query UserConsents" in
      // QUERY_DOCUMENT.
      override fun name(): String = "UserConsents"
    }

    private val QUERY_DOCUMENT: String = p0.k_2.a("""
    |query UserConsents {
    |  user {
    |    __typename
    |    notifications
    |  }
    |}
    """.trimMargin())
  }
}
