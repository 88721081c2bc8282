/*
 * Describes a GraphQL query that searches one region for a text query, optionally scoped to a
 * shop, and returns matching dishes through the Dish fragment. SearchQuery holds the three inputs,
 * and its variables object writes them in the order regionID, shopId, query, skipping shopId when
 * it is undefined. Parsing runs from SearchResponseMapper to Data.read, then Region.read,
 * Search.read and Fragments.read, and each level drives the ResponseReader with its own
 * RESPONSE_FIELDS. The region may be absent, but once it is present, its search list and every
 * item in it are required.
 */
package app.graphql

import app.apollo.fragments.Dish2 as Dish
import app.types.ScalarType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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

data class SearchQuery(
  val regionID: String,
  val shopId: Input<String>,
  val query: String
) : Query<SearchQuery.Data, SearchQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // regionID and query are non-null Kotlin types and are always written. regionID goes
        // through the ID custom scalar adapter, while query is a plain string.
        writer.writeCustom("regionID", ScalarType.ID, this@SearchQuery.regionID)
        // shopId is written only when shopId.defined is set; otherwise the key is left out rather than
        // sent as null. $shopId is the only variable the document declares nullable (ID), so it is
        // the only one that may be skipped.
        if (this@SearchQuery.shopId.defined) {
          writer.writeCustom("shopId", ScalarType.ID, this@SearchQuery.shopId.value)
        }
        writer.writeString("query", this@SearchQuery.query)
      }
    }

    override fun valueMap():
        Map<String, Any?> {
      // The keys match the marshaller's one for one. Example: SearchQuery("r1", Input.absent(),
      // "soup") yields {regionID=r1, query=soup} with no shopId key.
      val result = mutableMapOf<String, Any?>()
      result["regionID"] = this@SearchQuery.regionID
      if (shopId.defined) {
        result["shopId"] = this@SearchQuery.shopId.value
      }
      result["query"] = this@SearchQuery.query
      return result
    }

  }

  /**
   * Fixed identifier string for this operation's document; it is returned as is and not derived
   * from QUERY_DOCUMENT.
   */
  override fun operationId(): String = 
      "d306b8912a8b506288f896af25827138f5547dd1f1f7f0cfb14e43efaf77b802"

  override fun queryDocument(): String = "$QUERY_DOCUMENT"

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<SearchQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<SearchQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<SearchQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<SearchQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads send the full document and turn off automatic persisted queries. The
   * three-argument overload below exposes both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = SearchResponseMapper()

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val region: Region?
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("SearchQuery.Data has no marshaller")

    companion object {
      // region's id and shopId arguments are bound to the regionID and shopId variables. The field
      // is nullable (true), so a missing region is allowed.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("region", "region", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "regionID"), "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId")), true, null)
       )

      fun read(reader: ResponseReader): Data {
        // This read has no !!, so when the server returns no region, Data.region is null and
        // callers must handle that case.
        val region = reader.readObject(RESPONSE_FIELDS[0]) { reader2:
            ResponseReader ->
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
      /**
       * search takes the query variable as its argument and is declared non-null, like __typename.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("search", "search", mapOf("query" to mapOf("kind" to "Variable", "variableName" to "query")), false, null)
       )

      fun read(reader: ResponseReader): Region {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list entry is read as an object through Search.read. Both the list and each element
        // are asserted non-null, so a null list or a null element throws a NullPointerException.
        // Example: three results give a List of three Search values in server order.
        val search = reader.readList(RESPONSE_FIELDS[1]) { reader2: ResponseReader.ListItemReader ->
        reader2.readObject{ reader3: ResponseReader ->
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
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
       )

      /**
       * After its own __typename, Search passes the same reader to Fragments.read. The fragment
       * fields are therefore read from the same JSON object, not from a nested one.
       */
      fun read(reader: ResponseReader): Search {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.read(reader)

        return Search(__typename, fragments)
      }
    }

    data class Fragments(
      val dish: Dish
    ) {
      companion object {
        /**
         * The fragment entry is keyed on __typename. Here Dish is the import alias of
         * app.apollo.fragments.Dish2, and its map function receives the reader.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
         )

        fun read(reader: ResponseReader): Fragments {
          // If the fragment result is null, !! throws, so every search item has to resolve to a
          // Dish.
          val dish = reader.readFragment(RESPONSE_FIELDS[0]){ reader2: ResponseReader ->
          Dish.map(reader2)
            }!!
          return Fragments(dish)
        }
      }
    }
  }

  companion object {
    /**
     * ${'$'} produces a literal dollar sign so that the GraphQL variable names are not treated as
     * Kotlin templates. The document declares shopId as a nullable ID, matching Input<String>, and
     * appends the Dish fragment definition that the search selection spreads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query Search(${'$'}regionID: ID!, ${'$'}shopId: ID, ${'$'}query: String!) {\n" +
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
    /**
     * Returns the same name that the query document declares for this operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Search"

    }
  }
}

/**
 * The response parser is given this adapter, which delegates straight to Data.read.
 */
class SearchResponseMapper() : ResponseFieldMapper<SearchQuery.Data> {
  override fun map(responseReader: ResponseReader): SearchQuery.Data = SearchQuery.Data.read(responseReader)

}
