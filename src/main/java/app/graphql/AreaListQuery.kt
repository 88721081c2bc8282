/*
 * Defines a GraphQL query that fetches one region by id with its areas, optionally filtered by
 * time, and turns the JSON reply into typed Kotlin objects. Variables are given two ways, as a
 * marshaller for the request body and as a plain map, and both apply the same rule for the
 * optional time. Request bodies are built by OperationRequestBodyComposer from this operation.
 * Replies go through SimpleOperationResponseParser to ResponseMapper, which walks Data, Region,
 * Area and Fragments in turn, and each level reads its fields through its own selections array.
 * Data cannot be written back, because its marshaller throws.
 */
package app.graphql

import app.apollo.fragments.AreaFields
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

data class AreaListQuery(val region: String, val time: Input<Int>) : Query<AreaListQuery.Data, AreaListQuery.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeCustom("region", ScalarType.ID, region)
          // The time variable is written only when the Input is defined, so an undefined Input
          // leaves it out of the request entirely.
          if (time.defined) {
            writer.writeInt("time", time.value)
          }
        }
      }
    }

    // This must match the marshaller above: the same keys, with time guarded by the same defined
    // check.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          put("region", region)
          if (time.defined) {
            put("time", time.value)
          }
        }
  }

  /**
   * A fixed id for this operation, which the composer can send in place of the document text.
   */
  override fun operationId(): String = "e19661249e85fc816d6e55f9450651a59489ce94ab52fe87962f81364f9ef515"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

  /**
   * The flags pass straight through; the shorter overloads below use false for autoPersistQueries
   * and true for withQueryDocument.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the raw and the wrapped result type, so it comes back unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  class ResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.parse(responseReader)
  }

  /**
   * Every parse overload ends here: ByteString input is copied into a Buffer, and the overloads
   * with no adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<AreaListQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<AreaListQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<AreaListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<AreaListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val region: Region?
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("AreaListQuery.Data has no marshaller")

    companion object {
      // The region field takes its id argument from the region variable and is nullable, so a
      // missing region gives Data(null).
      val selections: Array<ResponseField> = arrayOf(ResponseField.forObject("region", "region", mapOf("id" to
          mapOf("kind" to "Variable","variableName" to "region")), true, null))

      fun parse(reader: ResponseReader): Data {
        // The lambda runs only for a non-null object; a null region field yields null without
        // calling Region.parse.
        val region: Region? = reader.readObject(selections[0], { inp -> Region.parse(inp) })
        return Data(region)
      }
    }
  }

  data class Region(
    val `__typename`: String,
    val areas: List<Area>
  ) {
    companion object {
      /**
       * availableOnly is fixed to false in the query, and time is bound to the optional variable;
       * both fields are non-nullable.
       */
      val selections: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forList("areas", "areas", mapOf("availableOnly" to "false",
          "time" to mapOf("kind" to "Variable","variableName" to "time")), false, null))

      fun parse(reader: ResponseReader): Region {
        val `__typename` = reader.readString(Region.selections[0])!!
        // The !! after readList and the it!! on each item turn a null list or a null entry into a
        // NullPointerException.
        val areas: List<Area> = reader.readList(Region.selections[1], { listItemReader ->
            listItemReader.readObject({ inp -> Area.parse(inp) }) })!!.map { it!! }
        return Region(`__typename`, areas)
      }
    }
  }

  data class Area(
    val `__typename`: String,
    val fragments: Fragments
  ) {
    companion object {
      val selections: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      fun parse(reader: ResponseReader): Area {
        val `__typename` = reader.readString(Area.selections[0])!!
        // The fragment is read from the same reader, so its fields come from the same JSON object
        // as __typename.
        val fragments = Fragments.parse(reader)
        return Area(`__typename`, fragments)
      }
    }

    data class Fragments(
      val areaFields: AreaFields
    ) {
      companion object {
        val selections: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename",
            null))

        fun parse(reader: ResponseReader): Fragments {
          // There is no type condition, so AreaFields is built from every area object; a null
          // result fails at the !!.
          val areaFields = reader.readFragment<AreaFields>(Fragments.selections[0], { inp -> AreaFields(inp)
              })!!
          return Fragments(areaFields)
        }
      }
    }
  }

  companion object {
    /**
     * Minified once when the class loads, with the AreaFields fragment definition included so the
     * document is complete on its own; \$ escapes the variable markers.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query AreaList(\$region: ID!, \$time: Int) {\n  region(id: \$region) {\n    __typename\n    areas(availableOnly: false, time: \$time) {\n      __typename\n      ...AreaFields\n    }\n  }\n}\nfragment AreaFields on Area {\n  __typename\n  id\n  name\n  note\n  isStop\n  points\n  time\n}")

    private val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name AreaList in the query document.
      override fun name(): String = "AreaList"
    }
  }
}
