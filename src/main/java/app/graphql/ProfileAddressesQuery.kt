/*
 * Builds a GraphQL query for a user's delivery addresses in the given region and turns the JSON
 * reply into nested data classes. Request bodies come from OperationRequestBodyComposer, which
 * uses the minified document, the operation id and the variables object holding the region.
 * Replies go through SimpleOperationResponseParser into DataMapper. From there Data, User, Address
 * and Fragments each read their level of the reply, and DeliveryAddressFragment reads the fields
 * inside each address. Only reading is supported, because Data cannot be written back.
 */
package app.graphql

import app.apollo.fragments.DeliveryAddressFragment
import app.types.ScalarType as CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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

data class ProfileAddressesQuery(
  val region: String
) : Query<ProfileAddressesQuery.Data, ProfileAddressesQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed hash constant from the companion object, which identifies this query
   * document to the server.
   */
  override fun operationId(): String =
      operationId

  override fun queryDocument(): String =
      QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? =
      data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

  /**
   * The two flags are passed through unchanged, while the shorter overloads below fix them at
   * false and true, so those overloads always send the full query document.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ProfileAddressesQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wrapping the bytes in an okio Buffer lets both input forms share the BufferedSource parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ProfileAddressesQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * With no adapters given, ScalarTypeAdapters.DEFAULT is used, so custom scalars get only the
   * default conversions.
   */
  override fun parse(source: BufferedSource): Response<ProfileAddressesQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<ProfileAddressesQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val user: User?
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("ProfileAddressesQuery.Data has no marshaller")

    companion object {
      // The region argument is sent as a reference to the $region variable and filled in from the
      // variables map when the request is made. The true flag makes user nullable.
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("user", "user", mapOf<String, Any>(
              "region" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "region"
              )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // When the reply has user as null, readObject returns null and this yields Data(null)
        // rather than failing.
        val user = readObject<User>(FIELDS[0]) { reader ->
          User.invoke(reader)
        }
        Data(user)
      }
    }
  }

  data class User(
    val __typename: String,
    val addresses: List<Address>
  ) {
    companion object {
      /**
       * Both fields are declared non-null, which is what the !! reads below depend on.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("addresses", "addresses", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): User = reader.run {
        val __typename = readString(FIELDS[0])!!
        // Each list element is read as an object. If the list itself or any element comes back
        // null, the !! and the map { it!! } throw a NullPointerException.
        val addresses = readList<Address>(FIELDS[1]) { reader ->
          reader.readObject<Address> { reader ->
            Address.invoke(reader)
          }
        }!!.map { it!! }
        User(__typename, addresses)
      }
    }
  }

  data class Address(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val deliveryAddressFragment: DeliveryAddressFragment
    ) {
      companion object {
        /**
         * The fragment is keyed on __typename and read from the same JSON object as the address.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val deliveryAddressFragment =
              readFragment<DeliveryAddressFragment>(FIELDS[0]) { reader ->
            DeliveryAddressFragment.read(reader)
          }!!
          Fragments(deliveryAddressFragment)
        }
      }
    }

    companion object {
      /**
       * Only FIELDS[0] is read below, and the fragment's fields come from Fragments.FIELDS.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Address = reader.run {
        val __typename = readString(FIELDS[0])!!
        // Fragment fields are read from the same object as the address itself
        val fragments = Fragments.invoke(reader)

        Address(__typename, fragments)
      }
    }
  }

  class VariablesMarshaller(
    private val query: ProfileAddressesQuery
  ) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // The region is written with the ID scalar type, which matches the $region: ID! declaration
      // in the query document.
      writer.writeCustom("region", CustomType.ID, query.region)
    }
  }

  class DataMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProfileAddresses"
    }

    /**
     * The document is minified once, when the class is loaded. Its field names have to match the
     * names used in the FIELDS arrays, or the reads above will not find their values.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        query ProfileAddresses(${'$'}region: ID!) {
          user(region: ${'$'}region) {
            __typename
            addresses {
              __typename
              ...DeliveryAddressFragment
            }
          }
        }
        fragment DeliveryAddressFragment on DeliveryAddress {
          __typename
          id
          name
          address {
            __typename
            flat
            house
            floor
            door
            comment
          }
          point {
            __typename
            latitude
            longitude
          }
        }
        """.trimIndent())

    const val operationId: String =
        "a1e119c9416c870bc158dd3091fba472cb0bf42a8027fed36efaa97f29042751"
  }

  /**
   * The variables are rebuilt from region, so they are left out of Java serialization. Since this
   * property is not in the constructor, it also plays no part in the data class's equals and
   * hashCode.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // A new map is built on each call, and region is its only entry.
      val __result = mutableMapOf<String, Any>()
      __result["region"] = region

      return __result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Passing the outer query lets the marshaller read region directly.
      return VariablesMarshaller(this@ProfileAddressesQuery)
    }
  }
}
