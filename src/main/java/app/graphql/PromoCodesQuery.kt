/*
 * Builds and parses the PromoCodes GraphQL query for one region through the Apollo Android
 * runtime. The region goes out in two places: the variables marshaller writes it as an ID scalar,
 * and the user field's argument map points to that variable by name. On response,
 * SimpleOperationResponseParser calls responseFieldMapper, which builds Data, then a nullable
 * User, then its Fragments holding the UserPromo fragment read from the same object. Each nested
 * companion invoke reads only through its own FIELDS array, and the non-null reads throw when a
 * required value is absent.
 */
package app.graphql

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
import app.apollo.fragments.UserPromo as UserPromoFragment
import kotlin.jvm.Transient
import okio.ByteString
import app.types.ScalarType
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

data class PromoCodesQuery(
    val region: String
) : Query<PromoCodesQuery.Data, PromoCodesQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeCustom("region", ScalarType.ID, this@PromoCodesQuery.region)
        }

        // LinkedHashMap keeps insertion order; with its single entry, region "r1" gives
        // {region=r1}.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            this["region"] = this@PromoCodesQuery.region
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the parsed and the wrapped type, so the parsed value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<PromoCodesQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so both ByteString overloads end in the BufferedSource
     * parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<PromoCodesQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<PromoCodesQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<PromoCodesQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The positional false and true match autoPersistQueries and withQueryDocument in the
     * three-argument overload, so the body includes the full query document without automatic
     * persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data(responseReader)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters:
    ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
        withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the response; user is nullable, matching the optional flag (true) passed to
     * forObject in FIELDS.
     */
    class Data(val user: User?) : Operation.Data {
      /**
       * Writing the data back (normalized cache, optimistic updates) is not used by this app.
       */
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("PromoCodesQuery.Data has no marshaller")

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            return this.user == other.user
        }

        // Kotlin's hashCode on a nullable receiver yields 0 for null, so a Data without a user
        // hashes to 0.
        override fun hashCode(): Int = user.hashCode()

        override fun toString(): String {
            return "Data(user=$user)"
        }

        companion object {
            /**
             * The argument map declares that the user field's region argument comes from the
             * operation variable named region, not from a literal.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("user", "user",
                    mapOf(
                        "region" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "region"
                        )
                    ), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The lambda builds a User only when the user object is present; otherwise
                // readObject yields null.
                val user = reader.readObject(FIELDS[0]) { reader -> User(reader) }
                return Data(user)
            }
        }
    }

    class User(val __typename: String, val fragments: Fragments) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User) return false

            if (this.__typename != other.__typename) return false
            if (this.fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination, e.g. a typename hash of 5 and a fragments hash
            // of 2 give 31*5+2 = 157.
            return (31 * __typename.hashCode()) + fragments.hashCode()
        }

        override fun toString(): String {
            return "User(__typename=$__typename, fragments=$fragments)"
        }

        companion object {
            operator fun invoke(reader: ResponseReader): User {
                val fieldValue0 = reader.readString(FIELDS[0])
                val fieldValue1 = Fragments(reader)

                // __typename is declared non-optional, so !! turns a null value into a
                // NullPointerException instead of a nullable field.
                return User(fieldValue0!!, fieldValue1)
            }

            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Wraps the UserPromo fragment, whose fields are read from the same reader as User and not
         * from a nested object.
         */
        class Fragments(val userPromo: UserPromoFragment) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (this.userPromo != other.userPromo) return false
                return true
            }

            override fun hashCode(): Int {
                return userPromo.hashCode()
            }

            override fun toString(): String {
                return "Fragments(userPromo=$userPromo)"
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    val fieldValue0 = reader.readFragment(FIELDS[0]) { reader -> UserPromoFragment.fromReader(reader) }

                    // A null fragment result makes !! throw, so parsing fails instead of producing
                    // a User without promo data.
                    return Fragments(fieldValue0!!)
                }

                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() to identify this operation apart from its document text.
         */
        const val OPERATION_ID: String = "61e2fc13e4f0a47483d831163664bd586c69ea2a3f83a31896b9b65cd1f3cf2d"

        /**
         * Minified once when the companion loads; the selection fetches each promo's name,
         * description, code and finishedAt under user(region) through the UserPromo fragment.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query PromoCodes(\$region: ID!) {\n  user(region: \$region) {\n    __typename\n    ...UserPromo\n  }\n}\nfragment UserPromo on User {\n  __typename\n  promo {\n    __typename\n    name\n    description\n    code\n    finishedAt\n  }\n}")

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "PromoCodes"
        }
    }
}
