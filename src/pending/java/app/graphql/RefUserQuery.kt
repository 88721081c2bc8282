package app.graphql

data class RefUserQuery(
  val ref: String
) : n0.n_2<RefUserQuery.Data, RefUserQuery.Data, n0.l_2.c> {

  @Transient
  private val variables: n0.l_2.c = object
      : n0.l_2.c() {
    // Both the map and the writer emit the key "ref", which must match $ref in QUERY_DOCUMENT;
    // RefUserQuery("abc") gives {ref=abc}.
    override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("ref", ref)
    }

    override fun b(): p0.f_2 = object : p0.f_2 {
      override fun a(writer: p0.g_2) {
        writer.a("ref", ref)
      }
    }
  }

  override fun a(): String = OPERATION_ID

  override fun c(): String = QUERY_DOCUMENT

  override fun name(): n0.m_2 = OPERATION_NAME

  override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: n0.r_2): okio.ByteString =
      p0.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun f(data: Data?): Data? = data

  override fun e(): n0.l_2.c = variables

  override fun b(): p0.m_2<Data> =
      RefUserResponseMapper()

  data class Data(
    val refUser: RefUser?
  ) : n0.l_2.b_2 {

    companion object {
      private val FIELDS = arrayOf(
          n0.p_2.g.h("refUser",
              "refUser",
              mapOf("ref" to mapOf("kind" to "Variable", "variableName" to "ref")),
              true,
              null)
      )

      fun read(reader: p0.n_2): Data {
        val refUser = reader.k(FIELDS[0]) { reader -> RefUser.read(reader) }
        return Data(
            refUser = refUser)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "8b382415efd91da64e90db2fd13a0cbdcb61a3aef5439fd1d641be1b4cdb15d9"

    /**
     * ${'$'} writes a literal dollar sign, because a bare $ref would be a Kotlin string template;
     * trimMargin drops everything up to each |.
     */
    val QUERY_DOCUMENT: String = p0.k_2.a(
        """
        |query RefUser(${'$'}ref: String!) {
        |  refUser(ref: ${'$'}ref) {
        |    __typename
        |    name
        |  }
        |}
        """.trimMargin()
        )

    val OPERATION_NAME: n0.m_2 = object : n0.m_2 {
      override fun name(): String = "RefUser"
    }
  }

  data class RefUser(
      val __typename: String,
      val name: String?
  ) {

    companion object {
        private val FIELDS = arrayOf(
                n0.p_2.g.i("__typename", "__typename",
                        null,
                        false,
                        null),
                n0.p_2.g.i("name", "name",
                        null,
                        true,
                        null))

        fun read(reader: p0.n_2): RefUser {
            return RefUser(
                    __typename = reader.c(FIELDS[0])!!,
                    name = reader.c(FIELDS[1]))
        }

    }
  }

  private class RefUserResponseMapper : p0.m_2<Data> {
    override fun a(responseReader: p0.n_2): Data = Data.read(responseReader)
  }
}
