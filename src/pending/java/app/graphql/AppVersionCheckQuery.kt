package app.graphql

class AppVersionCheckQuery : n0.n_2<AppVersionCheckQuery.Data, AppVersionCheckQuery.Data, n0.l_2.c> {
  override fun a(): String = "1f5b9d8bb3b4d649a23ac6be971220c860fd5dbe8de7c7dfa293cb338ddbeb81"

  override fun b(): p0.m_2<Data> = AppVersionCheckQuery.AppVersionCheckResponseMapper()

  override fun c(): String = document

  override fun d(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: n0.r_2
  ): okio.ByteString = p0.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun e(): n0.l_2.c = n0.l_2.b_4

  override fun f(data: Data?): Data? = cast(data)

  fun cast(data: Data?) = data

  override fun name(): n0.m_2 = operation

  companion object {
    /**
     * trimMargin strips everything up to each "|", so the query text carries no source
     * indentation.
     */
    private val document: String = p0.k_2.a(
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

    private val operation: n0.m_2 = object : n0.m_2 {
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
       * invoke reads these by index, so the order must stay as is; fields[2] must remain the
       * boolean needUpdate.
       */
      val fields: Array<out n0.p_2> = arrayOf(
          n0.p_2.g.i("__typename", "__typename", null, false, null),
          n0.p_2.g.i("version", "version", null, false, null),
          n0.p_2.g.a("needUpdate", "needUpdate", null, false, null)
      )

      /**
       * Each !! makes a null or absent field throw instead of building a partial Context.
       */
      fun invoke(reader: p0.n_2): Context {
       val retval = Context(
          reader.c(fields[0])!!,
          reader.c(fields[1])!!,
          reader.b(fields[2])!!
        )
        return retval
      }
    }
  }

  data class Data(
    val context: Context
  ) : n0.l_2.b_2 {
    companion object {
      val fields: Array<out n0.p_2> = arrayOf(
          n0.p_2.g.h("context", "context", null, false, null)
      )

      /**
       * A missing context object throws here, so Data always holds a Context.
       */
      fun invoke(reader: p0.n_2): Data {
       return Data(
          reader.k(fields[0]) {
            Context.invoke(it)
          }!!
        )
      }
    }
  }

  class AppVersionCheckResponseMapper : p0.m_2<Data> {
    override fun a(responseReader: p0.n_2): Data = Data.invoke(responseReader)
  }
}
