package app.graphql

import app.types.ScalarType as CustomType
import app.types.VenueFilter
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

/**
 * Apollo query that fetches one region's action filters and action list for the region id given at
 * construction, and maps the JSON response into the nested data classes below. Because it is a
 * data class with regionId as its only constructor property, two instances with the same id are
 * equal and hash alike; the variables property does not take part.
 */
data class ActionListQuery(val regionId: String) : Query<ActionListQuery.Data, ActionListQuery.Data, Operation.Variables> {
  /**
   * Fixed id string, the same for every instance whatever regionId is, made available to the
   * Apollo request composer.
   */
  override fun operationId(): String = "9e51d77b383e45f931ade7166b69d766f1d7ddfcb08c296e814dd012f09c5736"

  /**
   * SimpleOperationResponseParser reads the response from the source and builds Data through
   * responseFieldMapper, so every parse overload ends here.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ActionListQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and delegates to the source overload above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ActionListQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT; the ByteString overload below does the same.
   */
  override fun parse(source: BufferedSource): Response<ActionListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<ActionListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false and true means no automatic persisted query, and the full query text is included
   * in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns its input unchanged, since Data serves as both type parameters of Query.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Hands the root reader to the Data companion's invoke, which starts the top-down read of
   * region, actions, filter and list.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * Lets the caller choose the persisted-query and document flags that the other two overloads fix
   * at false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        // Writes regionId as the ID custom scalar, matching the declared $regionId: ID! variable.
        it.writeCustom("regionId", CustomType.ID, this@ActionListQuery.regionId)
      }
    }

    // Returns a new map on each call, holding the single regionId entry.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["regionId"] = this@ActionListQuery.regionId
      return result
    }
  }

  /**
   * region is nullable, so a null or absent region in the response yields Data(null) instead of an
   * error.
   */
  data class Data(val region: Region?) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("ActionListQuery.Data has no marshaller")

    companion object {
      // The argument map binds the id argument to the regionId variable, and true marks the field
      // as nullable.
      private val FIELDS: Array<ResponseField> =
          arrayOf(
              ResponseField.forObject("region", "region", mapOf<String, Any>("id" to mapOf<String, Any>("kind" to
                  "Variable", "variableName" to "regionId")), true, null)
          )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            region = reader.readObject<Region>(FIELDS[0]) { objectReader ->
              Region(objectReader)
            }
        )
      }
    }
  }

  data class Region(
    val `__typename`: String,
    val actions: Actions
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("actions", "actions", null, false, null)
      )

      /**
       * The !! calls make both fields required: a missing __typename or actions throws
       * NullPointerException during parsing.
       */
      operator fun invoke(reader: ResponseReader): Region {
        return Region(
            `__typename` = reader.readString(FIELDS[0])!!,
            actions = reader.readObject<Actions>(FIELDS[1]) { objectReader ->
              Actions(objectReader)
            }!!
        )
      }
    }
  }

  /**
   * The field types are spelled kotlin.collections.List because the nested class List below
   * shadows that name inside ActionListQuery.
   */
  data class Actions(
    val `__typename`: String,
    val filter: kotlin.collections.List<Filter>,
    val list: kotlin.collections.List<List>
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("filter", "filter", null, false, null),
          ResponseField.forList("list", "list", null, false, null)
      )

      /**
       * Each list is read, checked non-null with !!, then mapped with it!! to drop nullability
       * from its elements. For example, [] gives an empty list, while [A, null] throws
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Actions {
        return Actions(
            `__typename` = reader.readString(FIELDS[0])!!,
            filter = reader.readList<Filter>(FIELDS[1]) { listItem ->
              listItem.readObject<Filter> { objectReader ->
                Filter(objectReader)
              }
            }!!.map { it!! },
            list = reader.readList<List>(FIELDS[2]) { listItem ->
              listItem.readObject<List> { objectReader ->
                List(objectReader)
              }
            }!!.map { it!! }
        )
      }
    }
  }

  data class Filter(
    val `__typename`: String,
    val tag: VenueFilter,
    val name: String
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("tag", "tag", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * tag is read as a raw string and turned into a VenueFilter by fromRawValue; a missing tag,
       * name or __typename throws.
       */
      operator fun invoke(reader: ResponseReader): Filter {
        return Filter(
            `__typename` = reader.readString(FIELDS[0])!!,
            tag = VenueFilter.fromRawValue(reader.readString(FIELDS[1])!!),
            name = reader.readString(FIELDS[2])!!
        )
      }
    }
  }

  /**
   * One action entry; inside this file, List means this class, not the Kotlin collection.
   */
  data class List(
    val `__typename`: String,
    val id: String,
    val image: Image?,
    val tags: kotlin.collections.List<VenueFilter>,
    val url: String
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forObject("image", "image", null, true, null),
          ResponseField.forList("tags", "tags", null, false, null),
          ResponseField.forString("url", "url", null, false, null)
      )

      /**
       * id is read through a cast to CustomTypeField as the ID scalar, and image stays null when
       * absent.
       */
      operator fun invoke(reader: ResponseReader): List {
        return List(
            `__typename` = reader.readString(FIELDS[0])!!,
            id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
            image = reader.readObject<Image>(FIELDS[2]) { objectReader ->
              Image(objectReader)
            },
            tags = reader.readList<VenueFilter>(FIELDS[3]) { listItem ->
              listItem.readString().let {
                // Each raw tag string is converted with fromRawValue; the map { it!! } after the
                // list rejects null elements.
                VenueFilter.fromRawValue(it)
              }
            }!!.map { it!! },
            url = reader.readString(FIELDS[4])!!
        )
      }
    }
  }

  data class Image(
    val `__typename`: String,
    val jpegMobile2x: String
  ) {
    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("jpegMobile2x", "jpegMobile2x", null, false, null)
      )

      /**
       * Both strings are required, so an image object missing jpegMobile2x fails the whole parse.
       */
      operator fun invoke(reader: ResponseReader): Image {
        return Image(
            `__typename` = reader.readString(FIELDS[0])!!,
            jpegMobile2x = reader.readString(FIELDS[1])!!
        )
      }
    }
  }

  companion object {
    /**
     * The name that name() returns for every instance.
     */
    val OPERATION: OperationName = object : OperationName {
      override fun name(): String {
        return "ActionListQuery"
      }
    }

    /**
     * ${'$'} puts a literal dollar sign into the raw string so Kotlin does not interpolate it.
     * trimMargin then strips the | margins, and the minifier compacts whitespace once, when the
     * companion is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query ActionListQuery(${'$'}regionId: ID!) {
        |  region(id: ${'$'}regionId) {
        |    __typename
        |    actions {
        |      __typename
        |      filter {
        |        __typename
        |        tag
        |        name
        |      }
        |      list {
        |        __typename
        |        id
        |        image {
        |          __typename
        |          jpegMobile2x
        |        }
        |        tags
        |        url
        |      }
        |    }
        |  }
        |}
        """.trimMargin())
  }
}
