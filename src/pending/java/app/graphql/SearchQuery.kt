package app.graphql

import app.apollo.fragments.Dish
import app.types.ScalarType

data class SearchQuery(
  val regionID: String,
  val shopId: n0.j_2<String>,
  val query: String
) : n0.n_2<SearchQuery.Data, SearchQuery.Data, n0.l_2.c> {
  /**
   * Keeps the variables object out of Java serialization of this data class.
   */
  @Transient
  private val variables: n0.l_2.c = object : n0.l_2.c() {
    override fun b(): p0.f_2 = object : p0.f_2 {
      override fun a(writer: p0.g_2) {
        writer.d("regionID", ScalarType.ID, this@SearchQuery.regionID)
        // shopId is written only when shopId.b is set; otherwise the key is left out rather than
        // sent as null. $shopId is the only variable the document declares nullable (ID), so it is
        // the only one that may be skipped.
        if (this@SearchQuery.shopId.b) {
          writer.d("shopId", ScalarType.ID, this@SearchQuery.shopId.a)
        }
        writer.a("query", this@SearchQuery.query)
      }
    }

    override fun c():
        Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["regionID"] = this@SearchQuery.regionID
      // This map must mirror the writer above: same keys under the same condition. Otherwise the
      // two forms of the variables would disagree.
      if (shopId.b) {
        result["shopId"] = this@SearchQuery.shopId.a
      }
      result["query"] = this@SearchQuery.query
      return result
    }

  }

  override fun a(): String = 
      "d306b8912a8b506288f896af25827138f5547dd1f1f7f0cfb14e43efaf77b802"

  override fun c(): String = "$QUERY_DOCUMENT"

  override fun f(data: Data?): Data? = data

  override fun e(): n0.l_2.c = variables

  override fun name(): n0.m_2 = OPERATION_NAME

  override fun b(): p0.m_2<Data> = SearchResponseMapper()

  override fun d(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: n0.r_2
  ): okio.ByteString = p0.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val region: Region?
  ) : n0.l_2.b_2 {
    companion object {
      /**
       * The argument names must match the $ variables in QUERY_DOCUMENT. The field is marked
       * nullable, so region may be null.
       */
      val RESPONSE_FIELDS: Array<n0.p_2> = arrayOf(
          n0.p_2.g.h("region", "region", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "regionID"), "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId")), true, null)
       )

      fun read(reader: p0.n_2): Data {
        val region = reader.k(RESPONSE_FIELDS[0]) { reader2:
            p0.n_2 ->
            Region.read(reader2)
          }

        return Data(region)
      }
    }
  }

  data class Region(
    val __typename: String,
    val search: List<Search>
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<n0.p_2> = arrayOf(
          n0.p_2.g.i("__typename", "__typename", null, false, null),
          n0.p_2.g.g("search", "search", mapOf("query" to mapOf("kind" to "Variable", "variableName" to "query")), false, null)
       )

      fun read(reader: p0.n_2): Region {
        val __typename = reader.c(RESPONSE_FIELDS[0])!!
        // search is declared non-null, and every item must be non-null too. A null list or a null
        // element throws here.
        val search = reader.h(RESPONSE_FIELDS[1]) { reader2: p0.n_2.b_2 ->
        reader2.d{ reader3: p0.n_2 ->
            Search.read(reader3)
          }
        }!!.map { item ->
          item!!
        }

        return Region(__typename, search)
      }
    }
  }

  data class Search(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<n0.p_2> = arrayOf(
          n0.p_2.g.i("__typename", "__typename", null, false, null),
          n0.p_2.g.i("__typename", "__typename", null, false, null)
       )

      fun read(reader: p0.n_2): Search {
        val __typename = reader.c(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, because the ...Dish fields sit on the search item
        // itself.
        val fragments = Fragments.read(reader)

        return Search(__typename, fragments)
      }
    }

    data class Fragments(
      val dish: Dish
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<n0.p_2> = arrayOf(
            n0.p_2.g.e("__typename", "__typename", null)
         )

        fun read(reader: p0.n_2): Fragments {
          // A null result throws, so every search item must resolve to a Dish.
          val dish = reader.f(RESPONSE_FIELDS[0]){ reader2: p0.n_2 ->
          Dish.read(reader2)
            }!!
          return Fragments(dish)
        }
      }
    }
  }

  companion object {
    /**
     * ${'$'} puts a literal $ into the text. The Dish fragment must follow the operation because
     * the query spreads it.
     */
    val QUERY_DOCUMENT: String = p0.k_2.a("query Search(${'$'}regionID: ID!, ${'$'}shopId: ID, ${'$'}query: String!) {\n" +
    "  region(id: ${'$'}regionID, shopId: ${'$'}shopId) {\n" +
    "    __typename\n" +
    "    search(query: ${'$'}query) {\n" +
    "      __typename\n" +
    "      ...Dish\n" +
    "    }\n" +
    "  }\n" +
    "}\n" +
    "fragment Dish on Dish {\n" +
    "  __typename\n" +
    "  id\n" +
    "  name\n" +
    "  consist\n" +
    "  price\n" +
    "  priceBase\n" +
    "  weight\n" +
    "  volume\n" +
    "  group {\n" +
    "    __typename\n" +
    "    name\n" +
    "  }\n" +
    "  tags\n" +
    "  tagsDetails {\n" +
    "    __typename\n" +
    "    id\n" +
    "    name\n" +
    "    image\n" +
    "    description\n" +
    "  }\n" +
    "  image {\n" +
    "    __typename\n" +
    "    jpeg\n" +
    "  }\n" +
    "  images {\n" +
    "    __typename\n" +
    "    webp\n" +
    "    webp2x\n" +
    "  }\n" +
    "  categoryUrl\n" +
    "  url\n" +
    "  path\n" +
    "  isStop\n" +
    "}")
    val OPERATION_NAME: n0.m_2 = object : n0.m_2 {
      override fun name(): String = "Search"

    }
  }
}

class SearchResponseMapper() : p0.m_2<SearchQuery.Data> {
  override fun a(responseReader: p0.n_2): SearchQuery.Data = SearchQuery.Data.read(responseReader)

}
