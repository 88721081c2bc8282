package app.graphql

import app.apollo.fragments.ErrorFields
import n0.l_2
import n0.p_2
import n0.r_2
import p0.n_2
import types.CustomType

/**
 * Equality and copy() depend on region alone, because the data class uses only its constructor
 * property; variables is derived from it.
 */
data class UserOrdersQuery(
  val region: String
) : n0.n_2<UserOrdersQuery.Data, UserOrdersQuery.Data, l_2.c> {
  // Request variables: the map form and the writer form both carry "region".
  @Transient
  private val variables: l_2.c = object : l_2.c() {
    override fun b(): p0.f_2 = object : p0.f_2 {
      override fun a(writer: p0.g_2) {
        // Written as an ID to match the ID! type declared for $region in QUERY_DOCUMENT.
        writer.d("region", CustomType.ID, this@UserOrdersQuery.region)
      }
    }

    // Must carry the same keys and values as b(), so that both forms of the variables agree.
    override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["region"] = this@UserOrdersQuery.region
    }
  }

  override fun a(): String = OPERATION_ID

  override fun c(): String = QUERY_DOCUMENT

  override fun name(): n0.m_2 = OPERATION_NAME

  override fun e(): l_2.c = variables

  override fun b(): p0.m_2<Data> = object : p0.m_2<Data> {
    override fun a(responseReader: n_2): Data = Data.invoke(responseReader)
  }

  override fun d(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: r_2
  ): okio.ByteString = p0.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun f(data: Data?): Data? = data

  companion object {
    const val OPERATION_ID: String =
        "c801d661b94d44ec9e37faed2bb9f5cc8bd973e04ab203da5e41f79bef619e55"

    /**
     * ErrorFields is defined in this same document because the user error selection spreads it.
     * Each selected field needs a matching RESPONSE_FIELDS entry in the class that reads it.
     */
    val QUERY_DOCUMENT: String = p0.k_2.a(
        "query UserOrdersQuery(${'$'}region: ID!) {\n"+
        "  user(region: ${'$'}region) {\n"+
        "    __typename\n"+
        "    orders {\n"+
        "      __typename\n"+
        "      id\n"+
        "      hash\n"+
        "      total\n"+
        "      status {\n"+
        "        __typename\n"+
        "        name\n"+
        "      }\n"+
        "      date\n"+
        "      error {\n"+
        "        __typename\n"+
        "        code\n"+
        "        message\n"+
        "      }\n"+
        "    }\n"+
        "    error {\n"+
        "      __typename\n"+
        "      ...ErrorFields\n"+
        "    }\n"+
        "  }\n"+
        "}\n"+
        "fragment ErrorFields on Error {\n"+
        "  __typename\n"+
        "  code\n"+
        "  message\n"+
        "}"
    )

    val OPERATION_NAME: n0.m_2 = object : n0.m_2 {
      override fun name(): String = "UserOrdersQuery"
    }
  }

  data class Data(
    val user: User?
  ) : l_2.b_2 {
    companion object {
      operator fun invoke(reader: n_2): Data = Data(
        user = reader.k<User>(RESPONSE_FIELDS[0]) { reader -> User.invoke(reader)
            }
      )

      /**
       * The "region" argument is bound to the query variable of that name. It must match the key
       * written in variables and $region in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<p_2> = arrayOf(
        p_2.g.h("user", "user", mapOf(
            "region" to mapOf(
                "kind" to "Variable",
                "variableName" to "region"
            )
        ), true, null)
      )
    }
  }

  data class User(
    val __typename: String,
    val orders: List<Order>?,
    val error: Error1?
  ) {
    companion object {
      /**
       * A missing orders list stays null, but a null entry inside the list throws at it!!.
       */
      operator fun invoke(reader: n_2): User = User(
        __typename = reader.c(RESPONSE_FIELDS[0])!!,
        orders = reader.h<Order>(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.d<Order> { reader -> Order.invoke(reader) } }?.map { it!! },
        error = reader.k<Error1>(RESPONSE_FIELDS[2]) { reader -> Error1.invoke(reader) }
      )

      val RESPONSE_FIELDS: Array<p_2> = arrayOf(
        p_2.g.i("__typename", "__typename", null, false, null),
        p_2.g.g("orders", "orders", null, true, null),
        p_2.g.h("error", "error", null, true, null)
      )
    }
  }

  data class Order(
    val __typename: String,
    val id: String,
    val hash: String,
    val total: Int,
    val status: Status,
    val date: Int,
    val error: Error?
  ) {
    companion object {
      /**
       * Each read takes the field at the same index in RESPONSE_FIELDS, so both must keep one
       * order. A non-nullable field that comes back null throws at its !!, failing the whole
       * parse. Only error may be absent.
       */
      operator fun invoke(reader: n_2): Order = Order(
        __typename = reader.c(RESPONSE_FIELDS[0])!!,
        id = reader.i<String>(RESPONSE_FIELDS[1] as p_2.b_2)!!,
        hash = reader.c(RESPONSE_FIELDS[2])!!,
        total = reader.j(RESPONSE_FIELDS[3])!!,
        status = reader.k<Status>(RESPONSE_FIELDS[4]) { reader -> Status.invoke(reader) }!!,
        date = reader.j(RESPONSE_FIELDS[5])!!,
        error = reader.k<Error>(RESPONSE_FIELDS[6]) { reader -> Error.invoke(reader) }
      )

      /**
       * The boolean after the arguments marks the field as nullable. It must agree with which
       * reads above use !!.
       */
      val RESPONSE_FIELDS: Array<p_2> = arrayOf(
        p_2.g.i("__typename", "__typename", null, false, null),
        p_2.g.b("id", "id", null, false, CustomType.ID, null),
        p_2.g.i("hash", "hash", null, false, null),
        p_2.g.f("total", "total", null, false, null),
        p_2.g.h("status", "status", null, false, null),
        p_2.g.f("date", "date", null, false, null),
        p_2.g.h("error", "error", null, true, null)
      )
    }
  }

  data class Status(
    val __typename: String,
    val name: String
  ) {
    companion object {
      operator fun invoke(reader: n_2): Status =
          Status(
        __typename = reader.c(RESPONSE_FIELDS[0])!!,
        name = reader.c(RESPONSE_FIELDS[1])!!
      )

      val RESPONSE_FIELDS: Array<p_2> = arrayOf(
        p_2.g.i("__typename", "__typename", null, false, null),
        p_2.g.i("name", "name", null, false, null)
      )
    }
  }

  data class Error(
    val __typename: String,
    val code: Int,
    val message: String?
  ) {
    companion object {
      operator fun invoke(reader: n_2): Error =
          Error(
        __typename = reader.c(RESPONSE_FIELDS[0])!!,
        code = reader.j(RESPONSE_FIELDS[1])!!,
        message = reader.c(RESPONSE_FIELDS[2])
      )

      val RESPONSE_FIELDS: Array<p_2> = arrayOf(
        p_2.g.i("__typename", "__typename", null, false, null),
        p_2.g.f("code", "code", null, false, null),
        p_2.g.i("message", "message", null, true, null)
      )
    }
  }

  data class Error1(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val errorFields: ErrorFields
    ) {
      companion object {
        /**
         * The errorFields value is read from the same reader as the enclosing Error1. The !!
         * throws if the read yields null.
         */
        operator fun invoke(reader: n_2): Fragments =
            Fragments(
          errorFields = reader.f<ErrorFields>(RESPONSE_FIELDS[0]) { reader ->
              ErrorFields.invoke(reader) }!!
        )

        val RESPONSE_FIELDS: Array<p_2> = arrayOf(
          p_2.g.e("__typename", "__typename", null)
        )
      }
    }

    companion object {
      // The fragment fields are read from the same reader as the type name.
      operator fun invoke(reader: n_2): Error1 = Error1(
        __typename = reader.c(RESPONSE_FIELDS[0])!!,
        fragments = Fragments.invoke(reader)
      )

      val RESPONSE_FIELDS: Array<p_2> = arrayOf(
        p_2.g.i("__typename", "__typename", null, false, null),
        p_2.g.i("__typename", "__typename", null, false, null)
      )
    }
  }
}
