package app.graphql

import app.apollo.fragments.ErrorFields
import app.types.ScalarType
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

class UserQuery(
    val regionId: String
) : Query<UserQuery.Data, UserQuery.Data, Operation.Variables> {
    /**
     * The variables object is kept out of Java serialization. It is rebuilt only by constructing
     * the query.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys here and in `marshaller()` must stay the same, since one feeds the variables
        // map and the other writes the request body.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>(
                "regionId" to regionId
            )
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Written as the ID custom scalar to match the `$regionId: ID!` declaration in
                    // the query document.
                    writer.writeCustom("regionId", ScalarType.ID, regionId)
                }
            }
        }
    }

    /**
     * This identifier stands for QUERY_DOCUMENT in persisted-query requests. It must be replaced
     * whenever the document text changes, or the server will resolve it to a different query.
     */
    override fun operationId(): String {
        return "d126d00b8895e7703bd7b20efa4d20d22bd08e5009709dd778d09d370b9c992b"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UserQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UserQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<UserQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<UserQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Data is both the parsed and the returned type, so no wrapping is needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Parsing starts at Data, which builds every nested type through its own `invoke`.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data.invoke(responseReader)
        }
    }

    /**
     * With `autoPersist` the body can carry `operationId()` in place of the document.
     * `withQueryDocument` controls whether the full text is included as well.
     */
    override fun composeRequestBody(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Two queries with the same `regionId` compare equal, because no other state takes part in
     * equality or hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserQuery) return false
        if (regionId != other.regionId) return false
        return true
    }

    override fun hashCode(): Int {
        return regionId.hashCode()
    }

    override fun toString(): String {
        return "UserQuery(regionId=$regionId)"
    }

    /**
     * Nested `error` is part of the user payload itself rather than a top-level GraphQL error
     * list. Check it alongside the nullable fields.
     */
    class User(
        val __typename: String,
        val email: String?,
        val name: String?,
        /**
         * Phone number of the user
         */
        val phone: String,
        val birthday: String?,
        /**
         * List of addresses
         */
        val addresses: List<Address2>,
        val error: Error?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User) return false
            if (__typename != other.__typename) return false
            if (email != other.email) return false
            if (name != other.name) return false
            if (phone != other.phone) return false
            if (birthday != other.birthday) return false
            if (addresses != other.addresses) return false
            if (error != other.error) return false
            return true
        }

        /**
         * Standard 31-multiplier combination: a null field adds 0. Example: with everything else
         * equal, two users that differ only by a null versus a set email hash differently.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (email?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + phone.hashCode()
            result = 31 * result + (birthday?.hashCode() ?: 0)
            result = 31 * result + addresses.hashCode()
            result = 31 * result + (error?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "User(__typename=$__typename, email=$email, name=$name, phone=$phone, birthday=$birthday, addresses=$addresses, error=$error)"
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("email", "email", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("phone", "phone", null, false, null),
                ResponseField.forString("birthday", "birthday", null, true, null),
                ResponseField.forList("addresses", "addresses", null, false, null),
                ResponseField.forObject("error", "error", null, true, null)
            )

            /**
             * Fields are read in RESPONSE_FIELDS order by index, so reordering the array without
             * updating the indices below reads the wrong field. A null in any non-null field fails
             * with a NullPointerException from `!!`. `addresses` must be present and may not
             * contain null entries, because `map { it!! }` rejects each null element.
             */
            operator fun invoke(reader: ResponseReader): User {
                return reader.run {
                    User(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        email = readString(RESPONSE_FIELDS[1]),
                        name = readString(RESPONSE_FIELDS[2]),
                        phone = readString(RESPONSE_FIELDS[3])!!,
                        birthday = readString(RESPONSE_FIELDS[4]),
                        addresses = readList(RESPONSE_FIELDS[5]) { reader ->
                            reader.readObject { reader ->
                                Address2.invoke(reader)
                            }
                        }!!.map { it!! },
                        error = readObject(RESPONSE_FIELDS[6]) { reader ->
                            Error.invoke(reader)
                        }
                    )
                }
            }
        }
    }

    /**
     * Carries the shared ErrorFields fragment in `fragments` next to its own `__typename`.
     */
    class Error(
        val __typename: String,
        val fragments: Fragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Error(__typename=$__typename, fragments=$fragments)"
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments reads from this same reader, so the fragment's fields come from the same
             * `error` object as `__typename`.
             */
            operator fun invoke(reader: ResponseReader): Error {
                return reader.run {
                    Error(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments.invoke(this)
                    )
                }
            }
        }

        /**
         * Wraps the ErrorFields fragment so that fragment changes stay in the fragment class and
         * not here.
         */
        class Fragments(
            val errorFields: ErrorFields
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (errorFields != other.errorFields) return false
                return true
            }

            override fun hashCode(): Int {
                var result = errorFields.hashCode()
                return result
            }

            override fun toString(): String {
                return "Fragments(errorFields=$errorFields)"
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The fragment is keyed on `__typename`. `!!` makes a missing ErrorFields payload
                 * an exception rather than a null `errorFields`.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return reader.run {
                        val errorFields =
                            readFragment(RESPONSE_FIELDS[0]) { reader -> ErrorFields.invoke(reader) }!!

                        Fragments(
                            errorFields = errorFields
                        )
                    }
                }
            }
        }
    }

    /**
     * `birthdayDiscount` is a non-null Int. A null value from the server throws during parsing
     * instead of defaulting to 0.
     */
    class Region(
        val __typename: String,
        val birthdayDiscount: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Region) return false
            if (__typename != other.__typename) return false
            if (birthdayDiscount != other.birthdayDiscount) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + birthdayDiscount
            return result
        }

        override fun toString(): String {
            return "Region(__typename=$__typename, birthdayDiscount=$birthdayDiscount)"
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("birthdayDiscount", "birthdayDiscount", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Region {
                return reader.run {
                    Region(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        birthdayDiscount = readInt(RESPONSE_FIELDS[1])!!
                    )
                }
            }
        }
    }

    /**
     * One entry of `User.addresses`, holding an `id`, a display `name` and an optional nested
     * address.
     */
    class Address2(
        val __typename: String,
        val id: String,
        val name: String,
        val address: Address1?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Address2) return false
            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (address != other.address) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (address?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Address(__typename=$__typename, id=$id, name=$name, address=$address)"
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject("address", "address", null, true, null)
            )

            /**
             * `id` is read through the ID scalar adapter as a String, so the field must stay a
             * CustomTypeField for the cast to hold.
             */
            operator fun invoke(reader: ResponseReader): Address2 {
                return reader.run {
                    Address2(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                        name = readString(RESPONSE_FIELDS[2])!!,
                        address = readObject(RESPONSE_FIELDS[3]) { reader ->
                            Address1.invoke(reader)
                        }
                    )
                }
            }
        }
    }

    /**
     * Only `flat` is required. `floor` and `door` stay null when the server omits them.
     */
    class Address1(
        val __typename: String,
        val flat: String,
        val floor: String?,
        val door: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Address1) return false
            if (__typename != other.__typename) return false
            if (flat != other.flat) return false
            if (floor != other.floor) return false
            if (door != other.door) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + flat.hashCode()
            result = 31 * result + (floor?.hashCode() ?: 0)
            result = 31 * result + (door?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Address1(__typename=$__typename, flat=$flat, floor=$floor, door=$door)"
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("flat", "flat", null, false, null),
                ResponseField.forString("floor", "floor", null, true, null),
                ResponseField.forString("door", "door", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Address1 {
                return reader.run {
                    Address1(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        flat = readString(RESPONSE_FIELDS[1])!!,
                        floor = readString(RESPONSE_FIELDS[2]),
                        door = readString(RESPONSE_FIELDS[3])
                    )
                }
            }
        }
    }

    /**
     * Root result of the operation, holding the `user` and `region` selections.
     */
    class Data(
        val user: User?,
        val region: Region?
    ) : Operation.Data {
      /**
       * Writing the data back (normalized cache, optimistic updates) is not used by this app.
       */
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("UserQuery.Data has no marshaller")

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (user != other.user) return false
            if (region != other.region) return false
            return true
        }

        override fun hashCode(): Int {
            var result = user?.hashCode() ?: 0
            result = 31 * result + (region?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Data(user=$user, region=$region)"
        }

        companion object {
            /**
             * Both fields take the single `regionId` variable: `user` receives it as the `region`
             * argument and `region` receives it as `id`. These variable names must match the keys
             * in `valueMap()`.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "user", "user", mapOf<String, Any>(
                        "region" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "regionId"
                        )
                    ), true, null
                ),
                ResponseField.forObject(
                    "region", "region", mapOf<String, Any>(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "regionId"
                        )
                    ), true, null
                )
            )

            /**
             * Either top-level field may be null, for example a region with no user, without
             * failing the parse.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return reader.run {
                    Data(
                        user = readObject(RESPONSE_FIELDS[0]) { reader ->
                            User.invoke(reader)
                        },
                        region = readObject(RESPONSE_FIELDS[1]) { reader ->
                            Region.invoke(reader)
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The minifier strips whitespace before sending. Every field listed here must also appear
         * in the matching RESPONSE_FIELDS, or the parsed classes and the request drift apart.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query UserQuery(\$regionId: ID!) {\n" +
                    "  user(region: \$regionId) {\n" +
                    "    __typename\n" +
                    "    email\n" +
                    "    name\n" +
                    "    phone\n" +
                    "    birthday\n" +
                    "    addresses {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      name\n" +
                    "      address {\n" +
                    "        __typename\n" +
                    "        flat\n" +
                    "        floor\n" +
                    "        door\n" +
                    "      }\n" +
                    "    }\n" +
                    "    error {\n" +
                    "      __typename\n" +
                    "      ...ErrorFields\n" +
                    "    }\n" +
                    "  }\n" +
                    "  region(id: \$regionId) {\n" +
                    "    __typename\n" +
                    "    birthdayDiscount\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment ErrorFields on Error {\n" +
                    "  __typename\n" +
                    "  code\n" +
                    "  message\n" +
                    "}"
        )

        /**
         * Must match the operation name in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "UserQuery"
            }
        }
    }
}
