/*
 * Builds one GraphQL query that fetches a region by ID along with the fields of the
 * EngineeringModeFields fragment, and decodes the response into typed objects. The query object
 * holds regionId and exposes it through an anonymous Variables object. It passes itself to
 * OperationRequestBodyComposer to build the request body. Responses go through the parse overloads
 * into SimpleOperationResponseParser, which uses responseFieldMapper to call Data.fromResponse,
 * Region.fromResponse and Fragments.fromResponse in turn. Decoded Data is read-only: its
 * marshaller throws.
 */
package app.graphql

import app.apollo.fragments.EngineeringModeFields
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

data class EngineeringModeQuery(
  val regionId: String
) : Query<EngineeringModeQuery.Data, EngineeringModeQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Both methods read regionId from the enclosing instance, so the variables always match the
    // constructor argument.
    override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller {
              // regionId is written through the custom ID scalar, so the ScalarTypeAdapters given
              // to composeRequestBody decide how it is encoded.
              it.writeCustom("regionId", ScalarType.ID, regionId)
            }
    // Holds the same single entry as the marshaller, keyed by the $regionId name that
    // QUERY_DOCUMENT declares.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
            "regionId" to regionId
    )
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * SimpleOperationResponseParser uses this mapper to turn the response's data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data.fromResponse(reader)
  }

  /**
   * The two flags are passed through unchanged; the shorter overloads below fix them to false and
   * true, so those overloads always include the full document.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
          OperationRequestBodyComposer.compose(this, autoPersistQueries,
                  withQueryDocument, scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  /**
   * The ByteString overload and the overloads without adapters all end up here, using
   * ScalarTypeAdapters.DEFAULT when no adapters are given.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<EngineeringModeQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<EngineeringModeQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<EngineeringModeQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<EngineeringModeQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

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
        throw UnsupportedOperationException("EngineeringModeQuery.Data has no marshaller")

    companion object {
      // The arguments map binds the region field's id argument to the regionId variable; the true
      // flag marks region as nullable, which is why Data.region is typed Region?.
      private val FIELDS = arrayOf(
              ResponseField.forObject("region", "region", mapOf<String, Any>(
                "id" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "regionId"
                )
        ), true, null)
      )

      fun fromResponse(reader: ResponseReader): Data {
        // The region is built from a nested reader scoped to the region object; a null region is
        // kept as null in Data.
        val region = reader.readObject<Region>(FIELDS[0]) { reader ->
          Region.fromResponse(reader)
        }
        return Data(
          region = region
        )
      }
    }

    data class Region(
      val __typename: String,
      val fragments: Fragments
    ) {
      companion object {
        private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

        fun fromResponse(reader: ResponseReader): Region {
          // __typename is declared non-null, and the !! turns a missing value into a
          // NullPointerException.
          val __typename = reader.readString(FIELDS[0])!!

          // Fragments read from the same reader, so the fragment's fields come from the region
          // object itself, not from a nested one.
          val fragments = Fragments.fromResponse(reader)

          return Region(
            __typename = __typename, 
            fragments = fragments
          )
        }
      }

      data class Fragments(
        val engigeeringMode: EngineeringModeFields
      ) {
        companion object {
          private val FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )

          fun fromResponse(reader: ResponseReader): Fragments {
            // A null result from readFragment becomes a NullPointerException through !!, so
            // Fragments always holds engigeeringMode.
            val engigeeringMode = reader.readFragment<EngineeringModeFields>(FIELDS[0]) { reader ->
              EngineeringModeFields.invoke(reader)
            }!!

            return Fragments(
              engigeeringMode = engigeeringMode
            )
          }
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(), which the request composer uses to identify this operation.
     */
    const val OPERATION_ID: String =
            "848ecbeab088a9f19a7ae53d72048e5d30eed72362ada55a725c37e8b4b6489a"
    /**
     * The margin text is trimmed and minified once, when the companion loads; the $regionId
     * variable here must match the key written by the marshaller and valueMap.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |query EngineeringModeQuery(${'$'}regionId: ID!) {
        |  region(id: ${'$'}regionId) {
        |    __typename
        |    ...EngigeeringMode
        |  }
        |}
        |fragment EngigeeringMode on Region {
        |  __typename
        |  engineeringMode
        |  engineeringModeAlert
        |}
        """.trimMargin()
    )
    /**
     * name() returns this object, whose name matches the query name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "EngineeringModeQuery"
    }
  }
}
