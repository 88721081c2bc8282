/*
 * Sends the RegionListQuery GraphQL query, which takes no variables, and turns the server's
 * regions list into Region objects, each holding its type name and a RegionFields fragment. The
 * query text carries the RegionFields definition, which selects id, name, center coordinates,
 * variables, bounds, phones and domain. Any parse overload reaches SimpleOperationResponseParser,
 * whose mapper calls Data.invoke to read the list. Each list item then goes through Region.invoke
 * and Fragments.invoke on the same item reader. A null list, null item or null fragment throws
 * rather than being skipped.
 */
package app.graphql

import app.apollo.fragments.RegionFields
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

class RegionListQuery : Query<RegionListQuery.Data, RegionListQuery.Data, Operation.Variables> {
  override fun operationId(): String = "03fd1afefd839d7dfb718117cd9d34657e128325eb7349dd06b4b72cca63af2e"

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = RegionListQuery.RegionListQueryResponseMapper()

  override fun queryDocument(): String = document

  /**
   * Both flags come from the caller; the no-flag overloads below always pass false and true, so
   * they send the whole document and skip persisted-query mode.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * No conversion is done, because the wrapped data and the operation data share the Data type.
   */
  override fun wrapData(data: Data?): Data? = cast(data)

  fun cast(data: Data?) = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<RegionListQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writing the bytes into a fresh Buffer lets byte input reuse the stream-based parse path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<RegionListQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<RegionListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<RegionListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = operation

  companion object {
    /**
     * GraphQL resolves ...RegionFields only from fragments defined in the same document, so the
     * fragment text has to travel together with the query. The document is built once and minified
     * at class load.
     */
    private val document: String = QueryDocumentMinifier.minify(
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

    /**
     * The name reported here is the string in the query header, RegionListQuery, including its
     * Query suffix.
     */
    private val operation: OperationName = object : OperationName {
      override fun name() = "RegionListQuery"
    }
  }

  data class Region(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val fields: Array<out ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Both steps read the same list item: first its __typename, then Fragments.invoke reads the
       * fragment data from that same object without moving to another field.
       */
      fun invoke(reader: ResponseReader): Region {
       return Region(
          reader.readString(fields[0])!!,
          Fragments.invoke(reader)
        )
      }
    }

    data class Fragments(
      val regionFields: RegionFields
    ) {
      companion object {
        val fields: Array<out ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment passes the item reader to RegionFields.invoke, and the !! throws a
         * NullPointerException if that yields null.
         */
        fun invoke(reader: ResponseReader): Fragments {
         return Fragments(
            reader.readFragment(fields[0]) {
              RegionFields.invoke(it)
            }!!
          )
        }
      }
    }
  }

  data class Data(
    val regions: List<Region>
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("RegionListQuery.Data has no marshaller")

    companion object {
      val fields: Array<out ResponseField> = arrayOf(
          ResponseField.forList("regions", "regions", null, false, null)
      )

      // readList gives one item reader per element, and readObject builds a Region from each. The
      // !! after readList throws on a null list, and map { it!! } throws on any null element. A
      // reply with three regions therefore gives a list of three Region values, in the server's
      // order.
      fun invoke(reader: ResponseReader): Data {
       return Data(
          reader.readList(fields[0]) { listItemReader ->
            listItemReader.readObject {
              Region.invoke(it)
            }
          }!!.map { it!! }
        )
      }
    }
  }

  class RegionListQueryResponseMapper : ResponseFieldMapper<Data> {
    /**
     * The entry point the parser uses for the data object; it delegates directly to Data.invoke.
     */
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }
}
