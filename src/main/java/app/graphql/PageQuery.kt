/*
 * Defines a GraphQL read that fetches a region by id and optional shop id, that region's page
 * chosen by type and url, and the region's minimum price. The constructor values become request
 * variables through the variables object. The request-body composer sends them together with the
 * minified query text. The JSON reply is read back through Parser into the nesting Data, then
 * Region, then Page, then the ActionPage fragment. Data cannot be written back, because its
 * marshaller throws.
 */
package app.graphql

import app.apollo.fragments.ActionPage
import app.types.ScalarType
import app.types.TargetType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * As a data class, equality and hashing use only these four constructor values. Two queries with
 * the same arguments are therefore equal.
 */
data class PageQuery(
	val id: String,
	val shopId: Input<String>,
	val type: TargetType,
	val url: String
) : Query<PageQuery.Data, PageQuery.Data, Operation.Variables> {

	/**
	 * The variables object is derived entirely from the constructor values, so it is rebuilt
	 * rather than kept when the object goes through Java serialization.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun marshaller(): InputFieldMarshaller {
			return object : InputFieldMarshaller {
				override fun marshal(writer: InputFieldWriter) {
					// The ID scalar goes through writeCustom, so the ScalarTypeAdapters passed to
					// composeRequestBody decide how id is encoded.
					writer.writeCustom("id", ScalarType.ID, id)
					// shopId is only sent when it was explicitly set
					if (shopId.defined) {
						writer.writeCustom("shopId", ScalarType.ID, shopId.value)
					}
					// The wire value is the enum's rawValue string.
					writer.writeString("type", type.rawValue)
					writer.writeString("url", url)
				}
			}
		}

		override fun valueMap(): Map<String, Any?> {
			val pageIdMap = mutableMapOf<String, Any?>()
			pageIdMap["id"] = id
			if (shopId.defined) {
				pageIdMap["shopId"] = shopId.value
			}
			// Unlike the marshaller, the map stores the TargetType object itself, not its
			// rawValue.
			pageIdMap["type"] = type
			pageIdMap["url"] = url
			return pageIdMap
		}
	}

	/**
	 * Fixed identifier string that is returned unchanged for this operation.
	 */
	override fun operationId(): String =
		"bd87c15aae9569e900a6d8e51aa6fb546afad43a80668c63a03fa4c6c678bb80"

	override fun responseFieldMapper(): ResponseFieldMapper<Data> =
		Parser()

	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Both flags are passed straight through. The no-argument overloads below fix them to false
	 * and true.
	 */
	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString {
		return OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = autoPersistQueries,
			withQueryDocument = withQueryDocument,
			scalarTypeAdapters = scalarTypeAdapters
		)
	}

	override fun variables(): Operation.Variables {
		return variables
	}

	/**
	 * There is no wrapping step, so the Data that was parsed is the Data returned.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<PageQuery.Data> =
	    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Copies the bytes into an okio Buffer and then takes the same path as the BufferedSource
	 * overload.
	 */
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<PageQuery.Data> =
	    parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun parse(source: BufferedSource): Response<PageQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString): Response<PageQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Always includes the query document and never uses automatic persisted-query mode.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
	    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString =
	    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun name(): OperationName = OPERATION_NAME

	class Parser : ResponseFieldMapper<Data> {
		override fun map(responseReader: ResponseReader): Data {
			return Data.parse(responseReader)
		}
	}

	data class Data(
		val region: Region?
	) : Operation.Data {
	  /**
	   * Writing the data back (normalized cache, optimistic updates) is not used by this app.
	   */
	  override fun marshaller(): ResponseFieldMarshaller =
	      throw UnsupportedOperationException("PageQuery.Data has no marshaller")

		companion object {
			// The region field's id and shopId arguments are given as references to variables of
			// the same names, not as fixed values. The true argument marks region as nullable.
			val SELECTIONS = arrayOf(
				ResponseField.forObject(
					"region",
					"region",
					mapOf(
						"id" to mapOf(
							"kind" to "Variable", "variableName" to "id"
						),
						"shopId" to mapOf(
							"kind" to "Variable", "variableName" to "shopId"
						)
					),
					true,
					null
				)
			)

			// If the reply has no region object, region becomes null and Region.parse is never
			// called.
			fun parse(reader: ResponseReader): Data {
				return Data(
					region = reader.readObject(SELECTIONS[0]) { Region.parse(it) }
				)
			}
		}
	}

	data class Page(
		val __typename: String,
		val fragments: Fragments
	) {
		companion object {
			/**
			 * Only the first entry is read by parse below.
			 */
			val SELECTIONS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

			/**
			 * A missing __typename throws NullPointerException through the non-null assertion. The
			 * fragment is then read from the same reader.
			 */
			fun parse(reader: ResponseReader): Page {
				return Page(
					__typename = reader.readString(SELECTIONS[0])!!,
					fragments = Fragments.parse(reader)
				)
			}
		}

		data class Fragments(
			val actionPage: ActionPage
		) {
			companion object {
				val SELECTIONS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

				/**
				 * The fragment selection is keyed on __typename. If readFragment yields null, the
				 * non-null assertion throws.
				 */
				fun parse(reader: ResponseReader): Fragments {
					return Fragments(
						actionPage = reader.readFragment(SELECTIONS[0]) { ActionPage.map(it) }!!
					)
				}
			}
		}
	}

	data class Region(
		val __typename: String,
		val page: Page?,
		val minPrice: Int
	) {
		companion object {
			/**
			 * The order matters, because parse reads these selections by index: 0 is __typename, 1
			 * is page, 2 is minPrice. The page field takes its type and url from the query
			 * variables.
			 */
			val SELECTIONS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject(
					"page",
					"page",
					mapOf(
						"type" to mapOf("kind" to "Variable", "variableName" to "type"),
						"url" to mapOf("kind" to "Variable", "variableName" to "url")
					),
					true,
					null
				),
				ResponseField.forInt("minPrice", "minPrice", null, false, null)
			)

			/**
			 * page may be null. A missing __typename or minPrice makes the non-null assertions
			 * throw.
			 */
			fun parse(reader: ResponseReader): Region {
				return Region(
					__typename = reader.readString(SELECTIONS[0])!!,
					page = reader.readObject(SELECTIONS[1]) { Page.parse(it) },
					minPrice = reader.readInt(SELECTIONS[2])!!
				)
			}
		}
	}

	companion object {
		/**
		 * Both fragments, ActionPage and Dish, are part of this one string because the query
		 * spreads ActionPage and ActionPage spreads Dish. The minifier trims the text once, when
		 * the companion object is initialised.
		 */
		private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
			"query Page(\$id: ID!, \$shopId: ID, \$type: PageType!, \$url: String!) {\n" +
					"  region(id: \$id, shopId: \$shopId) {\n" +
					"    __typename\n" +
					"    page(type: \$type, url: \$url) {\n" +
					"      __typename\n" +
					"      ...ActionPage\n" +
					"    }\n" +
					"    minPrice\n" +
					"  }\n" +
					"}\n" +
					"fragment ActionPage on Page {\n" +
					"  __typename\n" +
					"  name\n" +
					"  blocks {\n" +
					"    __typename\n" +
					"    type\n" +
					"    name\n" +
					"    content\n" +
					"    image {\n" +
					"      __typename\n" +
					"      jpegMobile2x\n" +
					"    }\n" +
					"    category {\n" +
					"      __typename\n" +
					"      id\n" +
					"      name\n" +
					"      children {\n" +
					"        __typename\n" +
					"        id\n" +
					"        name\n" +
					"      }\n" +
					"      dishes {\n" +
					"        __typename\n" +
					"        ...Dish\n" +
					"        categories\n" +
					"      }\n" +
					"      url\n" +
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
					"  isStop\n}"
		)

		/**
		 * name() returns this shared instance, so every PageQuery reports the operation name Page.
		 */
		private val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "Page"
		}
	}
}
