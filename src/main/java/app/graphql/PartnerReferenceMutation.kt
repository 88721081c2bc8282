/*
 * Sends a GraphQL mutation named PartnerReference with two required string arguments, type and
 * reference, and reads back one nullable string. Both constructor values reach the request body
 * through the variables object and OperationRequestBodyComposer. The reply goes through
 * SimpleOperationResponseParser and Parser into Data, whose only field is the top-level
 * partnerReference value. Every parse overload ends in the BufferedSource version with adapters.
 * Every body overload ends in OperationRequestBodyComposer.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
 * Both values are plain Strings, matching the String! variable types in the mutation text. They
 * are written with writeString and need no scalar adapter.
 */
data class PartnerReferenceMutation(
	val type: String,
	val reference: String
) : Mutation<PartnerReferenceMutation.Data, PartnerReferenceMutation.Data, Operation.Variables> {

	/**
	 * Derived only from type and reference, so leaving it out of Java serialization loses nothing
	 * that cannot be rebuilt.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun marshaller(): InputFieldMarshaller {
			return object : InputFieldMarshaller {
				override fun marshal(writer: InputFieldWriter) {
					writer.writeString("type", type)
					writer.writeString("reference", reference)
				}
			}
		}

		// Holds exactly the two keys the marshaller writes, with the same values.
		override fun valueMap(): Map<String, Any?> {
			val typeMap = mutableMapOf<String, Any?>()
			typeMap["type"] = type
			typeMap["reference"] = reference
			return typeMap
		}
	}

	/**
	 * Fixed identifier string that is returned unchanged for this mutation.
	 */
	override fun operationId(): String =
		"5474ea36393684bc014c46589abfde1fc046ce065d457f50011b66589330fe7e"

	override fun responseFieldMapper(): ResponseFieldMapper<Data> =
		Parser()

	override fun queryDocument(): String =
		OPERATION_QUERY

	/**
	 * Hands this mutation and the caller's flags to the composer, which builds the request body
	 * from queryDocument(), variables() and name().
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
	 * Returns the parsed Data as is, with no extra wrapping.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<PartnerReferenceMutation.Data> =
	    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Wraps the bytes in an okio Buffer so that the BufferedSource overload does the actual
	 * parsing.
	 */
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<PartnerReferenceMutation.Data> =
	    parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun parse(source: BufferedSource): Response<PartnerReferenceMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString): Response<PartnerReferenceMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Uses fixed flags: no automatic persisted-query mode, and the query document is always
	 * included.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
	    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString =
	    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Separate entry point for the response mapper, handing the reader straight to Data.parse.
	 */
	class Parser : ResponseFieldMapper<Data> {
		override fun map(responseReader: ResponseReader): Data {
			return Data.parse(responseReader)
		}
	}

	data class Data(
		val partnerReference: String?
	) : Operation.Data {
	  /**
	   * Writing the data back (normalized cache, optimistic updates) is not used by this app.
	   */
	  override fun marshaller(): ResponseFieldMarshaller =
	      throw UnsupportedOperationException("PartnerReferenceMutation.Data has no marshaller")

		companion object {
			// The arguments are references to the type and reference variables, so they are filled
			// from variables() and not hard-coded. The true argument allows the result to be null.
			val SELECTIONS = arrayOf(
				ResponseField.forString(
					"partnerReference",
					"partnerReference",
					mapOf(
						"type" to mapOf("kind" to "Variable", "variableName" to "type"),
						"reference" to mapOf("kind" to "Variable", "variableName" to "reference")
					),
					true,
					null
				)
			)

			// There is no non-null assertion here, so a null or missing partnerReference produces
			// Data with a null field and does not throw.
			fun parse(reader: ResponseReader): Data {
				return Data(
					partnerReference = reader.readString(SELECTIONS[0])
				)
			}
		}
	}

	companion object {
		/**
		 * Minified once, when the companion object is initialised, and returned by
		 * queryDocument().
		 */
		private val OPERATION_QUERY: String =
			QueryDocumentMinifier.minify(
				"mutation PartnerReference(\$type: String!, \$reference: String!) {\n  partnerReference(type: \$type, reference: \$reference)\n}"
			)

		/**
		 * One shared instance, returned by name() for every PartnerReferenceMutation.
		 */
		private val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "PartnerReference"
		}
	}
}
