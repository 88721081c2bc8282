package graphql

import app.types.ScalarType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The delivery areas of one region that are available now, under the aliases result and items.
 * An empty items list means the region delivers nowhere at the moment. A missing region gives a
 * null result. The document names the operation RegionAvailableAreas, so that it does not share its
 * operation name with app.graphql.RegionListQuery.
 */
data class RegionListQuery(
  val code: String
) : Query<RegionListQuery.Data, RegionListQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["code"] = this@RegionListQuery.code
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("code", ScalarType.ID, this@RegionListQuery.code)
    }
  }

  data class Data(
    val result: Result?
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("RegionListQuery.Data has no marshaller")

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("result", "region", mapOf<String, Any>(
            "id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "code")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            result = reader.readObject<Result>(FIELDS[0]) { reader ->
              Result(reader)
            }
        )
      }
    }
  }

  data class Result(
    val __typename: String,
    val items: List<Item>
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("items", "areas", mapOf<String, Any>(
            "availableOnly" to "true"), false, null)
      )

      operator fun invoke(reader: ResponseReader): Result {
        return Result(
            __typename = reader.readString(FIELDS[0])!!,
            items = reader.readList<Item>(FIELDS[1]) { listItem ->
              listItem.readObject<Item> { reader ->
                Item(reader)
              }
            }!!.map { it!! }
        )
      }
    }
  }

  data class Item(
    val __typename: String,
    val id: String
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): Item {
        return Item(
            __typename = reader.readString(FIELDS[0])!!,
            id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }
    }
  }

  companion object {
    /**
     * SHA-256 of the minified QUERY_DOCUMENT. Replace it whenever the document changes.
     */
    const val OPERATION_ID: String =
        "27a3b69b1a1c0c3e3cfd668ccbed7e9d14eae58321919fec8085557b773e097c"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query RegionAvailableAreas(${'$'}code: ID!) {
        |  result: region(id: ${'$'}code) {
        |    __typename
        |    items: areas(availableOnly: true) {
        |      __typename
        |      id
        |    }
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RegionAvailableAreas"
    }
  }
}
