/*
 * Sends a phone number with a region id and an optional recaptcha string to the `phone` GraphQL
 * mutation through Apollo, and turns the reply into typed objects. The request side writes the
 * variables through `variables`, either streamed by its marshaller or as a map, and
 * `composeRequestBody` joins them with the minified `QUERY_DOCUMENT`. The response side goes
 * `parse` → `SimpleOperationResponseParser` → `responseFieldMapper` → `Data.map` → `Phone.map` →
 * `Fragments.map` → `TokenFragment.parse`, all reading from one `ResponseReader`. `Data` can only
 * be read, since its marshaller throws.
 */
package app.graphql

import app.apollo.fragments.TokenFragment
import app.types.ScalarType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Data class equality covers only the three constructor values, so two mutations with the same
 * region, phone and recaptcha compare equal; `variables` is declared in the body and takes no part
 * in equals or hashCode.
 */
data class PhoneMutation(
    val regionId: String,
    val phone: String,
    val recaptcha: Input<String>
) : Mutation<PhoneMutation.Data, PhoneMutation.Data, Operation.Variables> {
    // Built once per instance and returned on every call
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeCustom("regionId", ScalarType.ID, this@PhoneMutation.regionId)
                    writer.writeString("phone", this@PhoneMutation.phone)
                    // With `Input.absent()` the `recaptcha` key is left out entirely, while
                    // `Input.fromNullable(null)` is defined and writes an explicit null.
                    if (this@PhoneMutation.recaptcha.defined) {
                        writer.writeString("recaptcha", this@PhoneMutation.recaptcha.value)
                    }
                }
            }
        }

        // Holds the same keys as the marshaller under the same rule for `recaptcha`, and the
        // LinkedHashMap keeps them in the order regionId, phone, recaptcha.
        override fun valueMap(): Map<String, Any?> {
            val linkedHashMap = LinkedHashMap<String, Any?>()
            linkedHashMap["regionId"] = this@PhoneMutation.regionId
            linkedHashMap["phone"] = this@PhoneMutation.phone
            if (this@PhoneMutation.recaptcha.defined) {
                linkedHashMap["recaptcha"] = this@PhoneMutation.recaptcha.value
            }
            return linkedHashMap
        }
    }

    /**
     * The same constant is returned for every instance, whatever the variable values.
     */
    override fun operationId(): String {
        return "594c8cac8568713920383683d49ef75f4c1f41cdf113c98379aa4b92776bebee"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<PhoneMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString overloads copy the bytes into a Buffer and reuse the stream parser, and the
     * overloads without adapters pass `ScalarTypeAdapters.DEFAULT`.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<PhoneMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<PhoneMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<PhoneMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Fixes `autoPersistQueries` to false and `withQueryDocument` to true, so these bodies always
     * carry the full document text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.map(responseReader)
            }
        }
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * The data type and the wrapped type are the same here, so the parsed value is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * `phone` is null when the server returns null for the field, which the `true` optional flag
     * in `FIELDS` allows.
     */
    data class Data(val phone: Phone?): Operation.Data {
      /**
       * Writing the data back (normalized cache, optimistic updates) is not used by this app.
       */
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("PhoneMutation.Data has no marshaller")

        companion object {
            // Each argument entry binds a field argument to a variable by name, so `region` takes
            // `regionId`, `number` takes `phone` and `recaptcha` takes `recaptcha`, matching the
            // keys in `valueMap`.
            val FIELDS = arrayOf(
                ResponseField.forObject(
                    "phone", "phone",
                    mapOf(
                        "region" to mapOf("kind" to "Variable", "variableName" to "regionId"),
                        "number" to mapOf("kind" to "Variable", "variableName" to "phone"),
                        "recaptcha" to mapOf("kind" to "Variable", "variableName" to "recaptcha")
                    ),
                    true,
                    null
                )
            )

            // `readObject` calls `Phone.map` only for a non-null object and returns null
            // otherwise, which gives `Data(null)`.
            fun map(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(FIELDS[0]) {
                        Phone.map(it)
                    }
                )
            }
        }
    }

    data class Phone(val __typename: String, val fragments: Fragments) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads `__typename` and then hands the same reader to `Fragments.map`, so both values
             * come from one response object; a null type name throws at the `!!`.
             */
            fun map(reader: ResponseReader): Phone {
                return Phone(
                    reader.readString(FIELDS[0])!!,
                    Fragments.map(reader)
                )
            }
        }
    }

    data class Fragments(val token: TokenFragment) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * A null result from the fragment read throws at the `!!`, so a `Phone` is never built
             * without a token.
             */
            fun map(reader: ResponseReader): Fragments {
                return Fragments(
                    reader.readFragment(FIELDS[0]) {
                        TokenFragment.parse(it)
                    }!!
                )
            }
        }
    }

    companion object {
        /**
         * Returns the same name that the document declares after `mutation`.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "Phone"
            }
        }
        /**
         * Minified once when the class loads. The document carries the `Token` fragment definition
         * because the `phone` selection spreads `...Token`, and a spread needs its fragment in the
         * same document.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation Phone(\$regionId: ID!, \$phone: String!, \$recaptcha: String) {\n" +
                "  phone(region: \$regionId, number: \$phone, recaptcha: \$recaptcha) {\n" +
                "    __typename\n" +
                "    ...Token\n" +
                "  }\n" +
                "}\n" +
                "fragment Token on Token {\n" +
                "  __typename\n" +
                "  token\n" +
                "  refresh\n" +
                "  mellelor(addBrandCode: true)\n" +
                "  error {\n" +
                "    __typename\n" +
                "    code\n" +
                "    message\n" +
                "  }\n" +
                "}")
    }
}
