/*
 * Defines a GraphQL query that fetches a user's cards for one region, and turns the response into
 * typed Kotlin objects. The region given to the constructor is used twice: as the request variable
 * and as the argument of the user field. SimpleOperationResponseParser calls responseFieldMapper,
 * which builds Data. Data builds User, User builds each Card, and each Card builds its Fragments,
 * with every level reading from the reader handed down to it. The minified query text carries the
 * UserCardsFragment definition, so the server can resolve the spread inside cards.
 */
package app.graphql

import app.apollo.fragments.UserCardsFragment
import app.types.ScalarType as CustomType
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

data class UserCardsQuery(val region: String) : Query<UserCardsQuery.Data, UserCardsQuery.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization skips this anonymous object, which holds nothing
     * beyond region.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // LinkedHashMap keeps insertion order, so variables come out in the order they are put,
        // which here is just region.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            put("region", this@UserCardsQuery.region)
        }
        // Writes region as the custom scalar ID, matching the $region: ID! declaration in the
        // query text; the ScalarTypeAdapters passed in decide its encoding.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeCustom("region", CustomType.ID, this@UserCardsQuery.region)
        }
    }

    /**
     * A fixed identifier that OperationRequestBodyComposer can send alongside or instead of the
     * query text when auto-persisting queries.
     */
    override fun operationId(): String = "62bded8e245211e99fbd4027b3261c0077421a5857aec63be83c847c5e1c5e65"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is returned unchanged, because the query's raw and wrapped data types are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    /**
     * The two flags choose whether the body carries the persisted-query identifier and whether it
     * carries the full document.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UserCardsQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so both byte forms share the BufferedSource path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UserCardsQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<UserCardsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<UserCardsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Uses the same defaults as the no-argument overload below: no auto-persisting, and the
     * document is included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    companion object CompanionHolder {
        /**
         * Minified once, when the companion is initialized. ${'$'} puts a literal dollar sign into
         * the Kotlin string, so $region is not taken as a template.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query UserCards(${'$'}region: ID!) {\n" +
             "  user(region: ${'$'}region) {\n" +
             "    __typename\n" +
             "    cards {\n" +
             "      __typename\n" +
             "      ...UserCardsFragment\n" +
             "    }\n" +
             "  }\n" +
             "}\n" +
             "fragment UserCardsFragment on UserCard {\n" +
             "  __typename\n" +
             "  id\n" +
             "  pan\n" +
             "}"
        )
        /**
         * This name must match the operation name UserCards in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UserCards"
        }
    }

    data class User(
        val __typename: String,
        val cards: List<Card>
    ) {
        companion object UserCompanion {
            /**
             * Both fields are declared non-null (false) and take no arguments.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("cards", "cards", null, false, null)
            )

            /**
             * Each result is forced with !!, so a missing __typename or cards, or a null list
             * element such as cards: [null], throws NullPointerException instead of producing a
             * User.
             */
            operator fun invoke(reader: ResponseReader): User = User(
                reader.readString(FIELDS[0])!!,
                reader.readList<Card>(FIELDS[1]) { listItem ->
                    listItem.readObject<Card> { itemReader -> Card(itemReader) }
                }!!.map { it!! }
            )
        }
    }

    data class Card(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object CardCompanion {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The same reader is handed to Fragments, so the fragment's fields are read from the
             * card's own object.
             */
            operator fun invoke(reader: ResponseReader): Card = Card(
                reader.readString(RESPONSE_FIELDS[0])!!,
                Fragments(reader)
            )
        }

        data class Fragments(val userCardsFragment: UserCardsFragment) {
            companion object FragmentsCompanion {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * UserCardsFragment.fromReader parses the fragment fields; !! makes a missing
                 * fragment throw.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    reader.readFragment<UserCardsFragment>(FIELDS[0]) { fragmentReader ->
                        UserCardsFragment.fromReader(fragmentReader)
                    }!!
                )
            }
        }
    }

    data class Data(
        val user: User?
    ) : Operation.Data {
      /**
       * Writing the data back (normalized cache, optimistic updates) is not used by this app.
       */
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("UserCardsQuery.Data has no marshaller")

        companion object DataCompanion {
            // user is nullable (true), and its region argument refers to the operation variable by
            // name rather than holding a literal value.
            private val FIELDS = arrayOf(
                ResponseField.forObject("user", "user", mapOf(
                    "region" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "region"
                    )
                ), true, null)
            )

            // readObject may give null, which becomes Data(null) rather than an error.
            operator fun invoke(reader: ResponseReader): Data = Data(
                reader.readObject<User>(FIELDS[0]) { userReader -> User(userReader) }
            )
        }
    }
}
