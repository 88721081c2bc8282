package app.graphql

import app.apollo.fragments.RegionFields

class RegionListQuery : n0.n_2<RegionListQuery.Data, RegionListQuery.Data, n0.l_2.c> {
  override fun a(): String = "03fd1afefd839d7dfb718117cd9d34657e128325eb7349dd06b4b72cca63af2e"

  override fun b(): p0.m_2<Data> = RegionListQuery.RegionListQueryResponseMapper()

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
     * The query spreads ...RegionFields, so that fragment's definition is carried in the same
     * document.
     */
    private val document: String = p0.k_2.a(
        """
        |query RegionListQuery {
        |  regions {
        |    __typename
        |    ...RegionFields
        |  }
        |}
        |fragment RegionFields on Region {
        |  __typename
        |  id
        |  name
        |  center {
        |    __typename
        |    latitude
        |    longitude
        |  }
        |  variables {
        |    __typename
        |    value
        |    variable
        |  }
        |  bounds
        |  phones
        |  domain
        |}
        """.trimMargin()
    )

    private val operation: n0.m_2 = object : n0.m_2 {
      override fun name() = "RegionListQuery"
    }
  }

  data class Region(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      /**
       * invoke reads only fields[0]; the fragment data comes from the same reader rather than from
       * a nested field.
       */
      val fields: Array<out n0.p_2> = arrayOf(
          n0.p_2.g.i("__typename", "__typename", null, false, null),
          n0.p_2.g.i("__typename", "__typename", null, false, null)
      )

      fun invoke(reader: p0.n_2): Region {
       return Region(
          reader.c(fields[0])!!,
          Fragments.invoke(reader)
        )
      }
    }

    data class Fragments(
      val regionFields: RegionFields
    ) {
      companion object {
        val fields: Array<out n0.p_2> = arrayOf(
            n0.p_2.g.e("__typename", "__typename", null)
        )

        /**
         * The !! makes a null fragment result throw, so every Region carries its RegionFields.
         */
        fun invoke(reader: p0.n_2): Fragments {
         return Fragments(
            reader.f(fields[0]) {
              RegionFields.invoke(it)
            }!!
          )
        }
      }
    }
  }

  data class Data(
    val regions: List<Region>
  ) : n0.l_2.b_2 {
    companion object {
      val fields: Array<out n0.p_2> = arrayOf(
          n0.p_2.g.g("regions", "regions", null, false, null)
      )

      /**
       * The !! throws when regions is absent, and map { it!! } throws on any null entry. An empty
       * list gives empty regions without error, and the order is kept.
       */
      fun invoke(reader: p0.n_2): Data {
       return Data(
          reader.h(fields[0]) { listItemReader ->
            listItemReader.d {
              Region.invoke(it)
            }
          }!!.map { it!! }
        )
      }
    }
  }

  class RegionListQueryResponseMapper : p0.m_2<Data> {
    override fun a(responseReader: p0.n_2): Data = Data.invoke(responseReader)
  }
}
