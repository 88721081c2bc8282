/*
 * Describes one GraphQL query that fetches a region's minimum price and delivery time by region
 * id, and turns the JSON reply into typed objects. The constructor's regionId feeds both the
 * variables map and the marshaller that writes it into the request body, and
 * OperationRequestBodyComposer combines those variables with QUERY_DOCUMENT and the operation
 * name. On the way back, SimpleOperationResponseParser reads the response through
 * responseFieldMapper, which builds Data, which in turn builds Region from the nested "region"
 * object. Every parse overload ends in the BufferedSource one, using ScalarTypeAdapters.DEFAULT
 * when no adapters are given.
 */
package app.graphql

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

data class DeliveryConditionsQuery(val regionId: String) : Query<DeliveryConditionsQuery.Data, DeliveryConditionsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["regionId"] = regionId
    }

    // regionId is written through writeCustom with ScalarType.ID rather than as a plain string, so
    // the scalar adapters passed to composeRequestBody decide how the ID is encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("regionId", ScalarType.ID, regionId)
    }
  }

  override fun operationId(): String =
      "6d626672b2365b2296a812e4886ae767cfa4158365bda26b33980805827d56eb"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * No wrapping takes place: the raw and wrapped data types are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<DeliveryConditionsQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio Buffer so that the BufferedSource overload above does
   * the actual parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<DeliveryConditionsQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<DeliveryConditionsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<DeliveryConditionsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false and true turns automatic persisted queries off and includes the full query
   * document, following the parameter order of the three-argument overload below.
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
        throw UnsupportedOperationException("DeliveryConditionsQuery.Data has no marshaller")

    companion object {
      // The "id" argument is not a literal: the map marks it as a variable named regionId, which
      // is resolved against this query's variables, and the true flag lets region be null in the
      // reply.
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
          region = reader.readObject(responseFields[0 /* region */]) {
            Region(it)
          }
        )
      }
    }
  }

  data class Region(
    val `__typename`: String,
    val minPrice: Int,
    val deliveryTime: Int
  ) {
    companion object {
      /**
       * All three fields are declared non-optional, matching the !! in invoke below.
       */
      private val responseFields = arrayOf<ResponseField>(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("minPrice", "minPrice", null, false, null),
          ResponseField.forInt("deliveryTime", "deliveryTime", null, false, null)
        )

      /**
       * Each !! throws a NullPointerException if the server sends null for a field, so a Region is
       * never built with missing values.
       */
      operator fun invoke(reader: ResponseReader): Region {
            return Region(
          `__typename` = reader.readString(responseFields[0 /* __typename */])!!,
          minPrice = reader.readInt(responseFields[1 /* minPrice */])!!,
          deliveryTime = reader.readInt(responseFields[2 /* deliveryTime */])!!
        )
      }
    }
  }

  companion object {
    /**
     * ${'$'} yields a literal dollar sign inside the raw string, trimMargin drops each line's "|"
     * margin, and minify then compacts the whitespace; the selected fields must match the
     * ResponseField arrays read in Data and Region.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query DeliveryConditionsQuery(${'$'}regionId: ID!) {
        |  region(id: ${'$'}regionId) {
        |    __typename
        |    minPrice
        |    deliveryTime
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Single shared instance returned by name(); its string matches the operation name declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeliveryConditionsQuery"
    }
  }
}
