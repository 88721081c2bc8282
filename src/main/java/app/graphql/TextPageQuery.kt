/*
 * Describes a GraphQL query that loads a text page, addressed by URL within a region, as a list of
 * typed content blocks. Both constructor values travel as variables: the request asks region(id:
 * $regionId) and, inside it, page(url: $url). The response is read top-down: responseFieldMapper
 * builds Data, whose reader builds Region, then Page, then each Block in the blocks list. Region
 * and page may be null in the reply, but inside a page the name, the blocks list and every list
 * element are required, and a null there aborts parsing with a NullPointerException. Parse
 * overloads funnel into the BufferedSource one, with default scalar adapters when none are passed.
 */
package app.graphql

import app.types.BlockType
import app.types.ScalarType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

data class TextPageQuery(
  val regionId: String,
  val url: String
) : Query<TextPageQuery.Data, TextPageQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["regionId"] = regionId
      this["url"] = url
    }

    // The two variables are written differently: regionId goes through the ID custom scalar and
    // its adapter, while url is written as a plain string; valueMap above lists the same two keys.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("regionId", ScalarType.ID, regionId)
      writer.writeString("url", url)
    }
  }

  override fun operationId(): String =
      "cf64dc8cc0b053265f2cad9b5b422b181ce762996d72297e39d4270b86ed0280"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * No wrapping takes place: the query's data and wrapped types are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<TextPageQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer and defers to the BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<TextPageQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<TextPageQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<TextPageQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * false disables automatic persisted queries and true sends the full query document, following
   * the parameter order of the three-argument overload below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    this,
    autoPersistQueries,
    withQueryDocument,
    scalarTypeAdapters
  )

  data class Data(
    val region: Region?
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("TextPageQuery.Data has no marshaller")

    companion object {
      // The region field's id argument is declared as a reference to the regionId variable,
      // resolved from this query's variables; true marks region as nullable.
      private val responseFields = arrayOf<ResponseField>(
          ResponseField.forObject("region", "region", mapOf<String, Any>(
            "id" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "regionId"
             )
             ), true, null)
        )

      operator fun invoke(reader: ResponseReader): Data {
            return Data(
          region = reader.readObject<Region>(responseFields[0 /* region */]) {   reader ->
            Region(reader)
          }
        )
      }
    }
  }

  /**
   * One content block of a page; besides __typename, only type is required, while name and content
   * may be null.
   */
  data class Block(
    val `__typename`: String,
    val type: BlockType,
    val name: String?,
    val content: String?
  ) {
    companion object {
      /**
       * type is declared as an enum field but is still read as a string in invoke; name and
       * content are the two optional fields.
       */
      private val responseFields = arrayOf<ResponseField>(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("content", "content", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Block {
            // type is read as its raw string and then converted with BlockType.fromRawValue. A null
            // type makes the !! throw before conversion.
            return Block(
          `__typename` = reader.readString(responseFields[0 /* __typename */])!!,
          type = reader.readString(responseFields[1 /* type */])!!.let { rawValue -> BlockType.fromRawValue(rawValue) },
          name = reader.readString(responseFields[2 /* name */]),
          content = reader.readString(responseFields[3 /* content */])
        )
      }
    }
  }

  data class Page(
    val `__typename`: String,
    val name: String,
    val blocks: List<Block>
  ) {
    companion object {
      /**
       * blocks is a non-null list whose elements are read one object at a time in invoke.
       */
      private val responseFields = arrayOf<ResponseField>(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("blocks", "blocks", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Page {
            return Page(
          `__typename` = reader.readString(responseFields[0 /* __typename */])!!,
          name = reader.readString(responseFields[1 /* name */])!!,
          blocks = reader.readList<Block>(responseFields[2 /* blocks */]) {
            // readList hands each element's item reader to this lambda, which reads it as a Block
            // object; the outer !! rejects a null list and map { it!! } rejects any null element,
            // so blocks [b1, null] throws rather than yielding one block, while an empty list
            // gives an empty blocks list.
            it.readObject<Block> {   reader ->
              Block(reader)
            }
          }!!.map { it!! }
        )
      }
    }
  }

  data class Region(
    val `__typename`: String,
    val page: Page?
  ) {
    companion object {
      /**
       * The page field takes its url argument from the query's url variable, and the true flag
       * lets page be null in the reply.
       */
      private val responseFields = arrayOf<ResponseField>(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("page", "page", mapOf<String, Any>(
            "url" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "url"
             )
             ), true, null)
        )

      operator fun invoke(reader: ResponseReader): Region {
            return Region(
          `__typename` = reader.readString(responseFields[0 /* __typename */])!!,
          page = reader.readObject(responseFields[1 /* page */]) {
            Page(it)
          }
        )
      }
    }
  }

  companion object {
    /**
     * ${'$'} produces a literal dollar sign, trimMargin strips the "|" margins and minify compacts
     * the whitespace; the field nesting here must match the ResponseField arrays read in Region,
     * Page and Block.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query TextPageQuery(${'$'}regionId: ID!, ${'$'}url: String!) {
        |  region(id: ${'$'}regionId) {
        |    __typename
        |    page(url: ${'$'}url) {
        |      __typename
        |      name
        |      blocks {
        |        __typename
        |        type
        |        name
        |        content
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TextPageQuery"
    }
  }
}
