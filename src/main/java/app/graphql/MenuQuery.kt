/*
 * Defines a GraphQL query, run through the Apollo runtime, that fetches a region's menu: its
 * categories, each with an optional image, url and icon, a list of child entries and a
 * mobile-label flag. MenuQuery holds the two variables and exposes them through a Variables object
 * that writes them into the request body. All four parse overloads end in
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data reads the
 * region, Region reads its categories, and Category reads its Image and Child entries; each invoke
 * pulls fields through the ResponseReader by index into its own FIELDS array. Writing results back
 * is not supported, because Data.marshaller throws.
 */
package app.graphql

import app.types.ScalarType
import com.apollographql.apollo.api.Input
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

class MenuQuery(
  val regionId: String,
  val shopId: Input<String>
) : Query<MenuQuery.Data, MenuQuery.Data, Operation.Variables> {
  @Transient private val variables: Operation.Variables =     object : Operation.Variables() {
      // shopId is only sent when it was given
      override fun marshaller() = InputFieldMarshaller { writer ->
        writer.writeCustom("regionId", ScalarType.ID, regionId)
        if (shopId.defined) {
          writer.writeCustom("shopId", ScalarType.ID, shopId.value)
        }
      }

      // Keys here mirror the marshaller above, so a variable added to one should be added to the
      // other.
      override fun valueMap() = mutableMapOf<String, Any?>().apply {
        put("regionId", regionId)
        // Only Input.defined is checked, so a defined Input whose value is null still puts the key
        // shopId with a null value, while an undefined Input leaves the key out.
        if (shopId.defined) {
          put("shopId", shopId.value)
        }
      }
    }

  /**
   * Fixed identifier for this operation, returned as is; the request composer can use it when
   * autoPersistQueries is requested.
   */
  override fun operationId() =
  		"4388f10e99cd187f8c6eb58f557ed162fab4405e84df060047dfc2c9085cf62f"

  /**
   * Returns the minified text computed once in the companion object, not the formatted
   * OPERATION_DEFINITION.
   */
  override fun queryDocument() = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * The query's data type and the wrapped type are the same class, so the value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The parser reads the JSON response and hands the data object to responseFieldMapper, so
   * Data.invoke does the actual mapping.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<MenuQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so that this overload reuses the BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<MenuQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<MenuQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<MenuQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags are autoPersistQueries = false and withQueryDocument = true, so the full query text
   * is sent rather than relying on a persisted-query lookup.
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
  ): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
      )


  data class Data(
    val region: Region?
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("MenuQuery.Data has no marshaller")

    companion object {
      // The arguments bind the region field's id to the regionId variable and shopId to the shopId
      // variable; the true marks region as nullable.
      private val FIELDS = arrayOf(
        ResponseField.forObject("region", "region", mapOf<String, Any?>(
          "id" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "regionId"
          ),
          "shopId" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "shopId"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject gives null when the response has a null region, which is why Data.region is
        // nullable.
        val region = reader.readObject<Region>(FIELDS[0]) { reader ->
          Region(reader)
        }
        return Data(
          region = region
        )
      }
    }
  }

  data class Region(
    val __typename: String,
    val categories: List<Category>
  ) {
    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("categories", "categories", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Region {
        // The !! throws NullPointerException if the response lacks __typename; the same pattern
        // guards every non-null field below.
        val __typename = reader.readString(FIELDS[0])!!
        // Every entry of the list has to be present
        val categories = reader.readList<Category>(FIELDS[1]) { reader ->
          reader.readObject<Category> { reader ->
            Category(reader)
          }
        }!!.map { it!! }
        return Region(
          __typename = __typename,
          categories = categories
        )
      }
    }
  }

  data class Category(
    val __typename: String,
    val id: String,
    val name: String?,
    val image: Image?,
    val url: String?,
    val children: List<Child>,
    val icon: String?,
    val hideMobileLabel: Boolean
  ) {
    companion object {
      /**
       * invoke reads these by position, FIELDS[0] through FIELDS[7], so reordering or inserting
       * entries means updating every index used there.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forObject("image", "image", null, true, null),
        ResponseField.forCustomType("url", "url", null, true, ScalarType.ID, null),
        ResponseField.forList("children", "children", null, false, null),
        ResponseField.forString("icon", "icon", null, true, null),
        ResponseField.forBoolean("hideMobileLabel", "hideMobileLabel", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Category {
        val __typename = reader.readString(FIELDS[0])!!
        // The cast is needed because readCustomType takes a CustomTypeField while the array is
        // typed as plain ResponseField.
        val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = reader.readString(FIELDS[2])
        val image = reader.readObject<Image>(FIELDS[3]) { reader ->
          Image(reader)
        }
        // url is nullable here, so no !! is applied and a missing value stays null.
        val url = reader.readCustomType<String>(FIELDS[4] as ResponseField.CustomTypeField)
        // Both a null list and a null element throw here, so children is never null and never
        // holds nulls; an empty list passes through as empty.
        val children = reader.readList<Child>(FIELDS[5]) { reader ->
          reader.readObject<Child> { reader ->
            Child(reader)
          }
        }!!.map { it!! }
        val icon = reader.readString(FIELDS[6])
        // A missing or null hideMobileLabel throws instead of defaulting to false.
        val hideMobileLabel = reader.readBoolean(FIELDS[7])!!
        return Category(
          __typename = __typename,
          id = id,
          name = name,
          image = image,
          url = url,
          children = children,
          icon = icon,
          hideMobileLabel = hideMobileLabel
        )
      }
    }
  }

  data class Image(
    val __typename: String,
    val jpeg: String?
  ) {
    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("jpeg", "jpeg", null, true, null)
      )

      /**
       * Only __typename is required; jpeg stays null when the image has no value for it.
       */
      operator fun invoke(reader: ResponseReader): Image {
        val __typename = reader.readString(FIELDS[0])!!
        val jpeg = reader.readString(FIELDS[1])
        return Image(
          __typename = __typename,
          jpeg = jpeg
        )
      }
    }
  }

  data class Child(
    val __typename: String,
    val id: String,
    val name: String
  ) {
    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * All three fields are required, so a child lacking id or name makes the whole response fail
       * to parse.
       */
      operator fun invoke(reader: ResponseReader): Child {
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = reader.readString(FIELDS[2])!!
        return Child(
          __typename = __typename,
          id = id,
          name = name
        )
      }
    }
  }

  companion object {
    /**
     * ${'$'} emits a literal dollar sign so that the GraphQL variables are not read as Kotlin
     * string templates. regionId is declared ID! (required), which matches the plain String
     * property, and shopId is declared ID (optional), which matches the Input wrapper.
     */
    const val OPERATION_DEFINITION: String = "query MenuQuery(${'$'}regionId: ID!, ${'$'}shopId: ID) {\n  region(id: ${'$'}regionId, shopId: ${'$'}shopId) {\n    __typename\n    categories {\n      __typename\n      id\n      name\n      image {\n        __typename\n        jpeg\n      }\n      url\n      children {\n        __typename\n        id\n        name\n      }\n      icon\n      hideMobileLabel\n    }\n  }\n}"
    /**
     * Minified once, when the companion object is initialized, and shared by every MenuQuery
     * instance.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      OPERATION_DEFINITION
    )

    /**
     * The returned name matches the operation name in OPERATION_DEFINITION.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MenuQuery"
    }
  }
}
