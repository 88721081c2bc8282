/*
 * Defines a GraphQL query that, given one region id, fetches that region's delivery settings and
 * restaurants together with the user's email, delivery addresses and error object. On the request
 * side, the regionId constructor value feeds the variables object, which
 * OperationRequestBodyComposer serialises alongside the minified query document. On the response
 * side, parse hands the bytes to SimpleOperationResponseParser, which calls responseFieldMapper
 * and thus Data.invoke. Data.invoke then reads Region and User, and these read Address, Error and
 * the three fragments from the same ResponseReader. The parsed Data is read-only because its
 * marshaller throws.
 */
package app.graphql

import app.apollo.fragments.DeliveryAddressFragment
import app.apollo.fragments.ErrorFields
import app.apollo.fragments.RestaurantsFragment
import app.types.ScalarType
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
 * Being a data class with only regionId in its constructor, two queries are equal and share a hash
 * code exactly when their region ids match.
 */
data class CheckoutDataQuery(
  val regionId: String
) : Query<CheckoutDataQuery.Data, CheckoutDataQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The parser resolves fields through this operation's responseFieldMapper, so any change to the
   * Data tree shows up here.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * A ByteString is copied into an okio Buffer so that both input forms go through the single
   * BufferedSource parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false and true mean the body sends the full query document and does not ask for
   * automatic persisting.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data.invoke(reader)
  }

  /**
   * Data serves as both the raw and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on each call, so callers that change it do not touch later results.
    override fun valueMap(): Map<String, Any?> {
      val members: MutableMap<String, Any?> = mutableMapOf()
      members["regionId"] = regionId
      return members
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Writes regionId through the ID custom scalar, so any adapter registered for ID in the
        // ScalarTypeAdapters decides its JSON form.
        writer.writeCustom("regionId", ScalarType.ID, regionId)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Unlike the overloads above, the caller chooses both persisting and whether the document text
   * is sent.
   */
  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
  }

  data class Region(
    val __typename: String,
    val deliveryTime: Int,
    val minPrice: Int,
    val minPriceWithLunch: Int,
    val allowPromo: Boolean,
    val fragments: Fragments
  ) {
    /**
     * Each fragment is read from the same JSON object as its parent, keyed on __typename, rather
     * than from a nested field.
     */
    data class Fragments(
      val restaurantsFragment: RestaurantsFragment
    ) {
      companion object {
        private val responseFields = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns a missing fragment into a NullPointerException instead of a Region with
          // no restaurants.
          val restaurantsFragment = reader.readFragment<RestaurantsFragment>(responseFields[0]) {
            RestaurantsFragment.parse(it)
          }!!

          return Fragments(restaurantsFragment)
        }
      }
    }

    companion object {
      /**
       * invoke reads only indices 0 to 4 of this array; the restaurants come through Fragments.
       */
      private val responseFields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("deliveryTime", "deliveryTime", null, false, null),
        ResponseField.forInt("minPrice", "minPrice", null, false, null),
        ResponseField.forInt("minPriceWithLunch", "minPriceWithLunch", null, false, null),
        ResponseField.forBoolean("allowPromo", "allowPromo", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads happen in field order, and every scalar is non-null in the schema, so a null
       * deliveryTime, for example, throws during parsing.
       */
      operator fun invoke(reader: ResponseReader): Region {
        val __typename = reader.readString(responseFields[0])!!
        val deliveryTime = reader.readInt(responseFields[1])!!
        val minPrice = reader.readInt(responseFields[2])!!
        val minPriceWithLunch = reader.readInt(responseFields[3])!!
        val allowPromo = reader.readBoolean(responseFields[4])!!
        val fragments = Fragments(reader)

        return Region(__typename, deliveryTime, minPrice, minPriceWithLunch, allowPromo, fragments)
      }
    }
  }

  /**
   * Wraps one entry of the user's addresses list; its fields come only from
   * DeliveryAddressFragment.
   */
  data class Address(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val deliveryAddressFragment: DeliveryAddressFragment
    ) {
      companion object {
        private val responseFields = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val deliveryAddressFragment =
              reader.readFragment<DeliveryAddressFragment>(responseFields[0]) {
            DeliveryAddressFragment.read(it)
          }!!

          return Fragments(deliveryAddressFragment)
        }
      }
    }

    companion object {
      private val responseFields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Address {
        val __typename = reader.readString(responseFields[0])!!
        val fragments = Fragments(reader)

        return Address(__typename, fragments)
      }
    }
  }

  /**
   * Holds the user's error object, whose code and message come from the ErrorFields fragment.
   */
  data class Error(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val errorFields: ErrorFields
    ) {
      companion object {
        private val responseFields = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val errorFields = reader.readFragment<ErrorFields>(responseFields[0]) {
            ErrorFields.invoke(it)
          }!!

          return Fragments(errorFields)
        }
      }
    }

    companion object {
      private val responseFields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Error {
        val __typename = reader.readString(responseFields[0])!!
        val fragments = Fragments(reader)

        return Error(__typename, fragments)
      }
    }
  }

  /**
   * email and error may be null, while addresses must be present.
   */
  data class User(
    val __typename: String,
    val email: String?,
    val addresses: List<Address>,
    val error: Error?
  ) {
    companion object {
      private val responseFields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forList("addresses", "addresses", null, false, null),
        ResponseField.forObject("error", "error", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(responseFields[0])!!
        // email has no !!, so a JSON null becomes a Kotlin null here.
        val email = reader.readString(responseFields[1])
        // Each list element is read as an object and mapped to an Address. The outer !! throws on
        // a null list and the inner one throws on any null element, while an empty array yields an
        // empty list.
        val addresses = reader.readList<Address>(responseFields[2]) { listItemReader ->
          listItemReader.readObject {
            Address(it)
          }
        }!!.map { it!! }

        // A missing or null error gives null here, which is the normal case when the user has no
        // error.
        val error = reader.readObject<Error>(responseFields[3]) {
          Error(it)
        }

        return User(__typename, email, addresses, error)
      }
    }
  }

  data class Data(
    val region: Region?,
    val user: User?
  ) : Operation.Data {
    /**
     * Writing the data back (normalized cache, optimistic updates) is not used by this app.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("CheckoutDataQuery.Data has no marshaller")

    /**
     * Both root fields take their argument from the regionId variable: region passes it as id and
     * user passes it as region. The reader resolves them through variables().
     */
    companion object {
      private val responseFields = arrayOf(
        ResponseField.forObject("region", "region", mapOf<String, Any?>(
          "id" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "regionId")),
            true, null),
        ResponseField.forObject("user", "user", mapOf<String, Any?>(
          "region" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "regionId")),
            true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // region is nullable in the schema, so a null from the server reaches callers as a null
        // region rather than throwing.
        val region = reader.readObject<Region>(responseFields[0]) {
          Region(it)
        }

        val user = reader.readObject<User>(responseFields[1]) {
          User(it)
        }

        return Data(region, user)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "43b841ecf00bfd19c4138d9d54948fd0a3cabb31be3ea4577471a1d8fcfeb2d6"

    /**
     * Inside the raw string, ${'$'} yields a literal dollar sign, so $regionId reaches the server
     * as a GraphQL variable and not as a Kotlin template. The fragment definitions follow the
     * query so that the three spreads resolve. Minifying strips the indentation before sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        query CheckoutData(${'$'}regionId: ID!) {
          region(id: ${'$'}regionId) {
            __typename
            ...RestaurantsFragment
            deliveryTime
            minPrice
            minPriceWithLunch
            allowPromo
          }
          user(region: ${'$'}regionId) {
            __typename
            email
            addresses {
              __typename
              ...DeliveryAddressFragment
            }
            error {
              __typename
              ...ErrorFields
            }
          }
        }
        fragment RestaurantsFragment on Region {
          __typename
          restaurants {
            __typename
            id
            name
            type {
              __typename
              name
              code
            }
            work
            geo {
              __typename
              latitude
              longitude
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
        fragment ErrorFields on Error {
          __typename
          code
          message
        }
        """.trimIndent()
    )

    /**
     * The name matches the operation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CheckoutData"
    }
  }
}
