package app.graphql

import n0.Mutation
import n0.Operation
import n0.OperationName
import n0.ResponseField
import n0.ScalarTypeAdapters
import okio.ByteString
import p0.InputFieldMarshaller
import p0.InputFieldWriter
import p0.OperationRequestBodyComposer
import p0.QueryDocumentMinifier
import p0.ResponseFieldMapper
import p0.ResponseReader

/**
 * Both variables are non-null String! in the document, so the marshaller always writes both.
 */
data class PartnerReferenceMutation(
	val type: String,
	val reference: String
) : Mutation<PartnerReferenceMutation.Data, PartnerReferenceMutation.Data, Operation.Variables> {

	/**
	 * Built only from the constructor values, so it is left out of Java serialization.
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

		override fun valueMap(): Map<String, Any?> {
			val typeMap = mutableMapOf<String, Any?>()
			typeMap["type"] = type
			typeMap["reference"] = reference
			return typeMap
		}
	}

	/**
	 * This identifier belongs to OPERATION_QUERY. Change the two together.
	 */
	override fun operationId(): String =
		"5474ea36393684bc014c46589abfde1fc046ce065d457f50011b66589330fe7e"

	override fun responseFieldMapper(): ResponseFieldMapper<Data> =
		Parser()

	override fun queryDocument(): String =
		OPERATION_QUERY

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

	override fun wrapData(data: Data?): Data? {
		return data
	}

	override fun name(): OperationName = OPERATION_NAME

	class Parser : ResponseFieldMapper<Data> {
		override fun map(responseReader: ResponseReader): Data {
			return Data.parse(responseReader)
		}
	}

	data class Data(
		val partnerReference: String?
	) : Operation.Data {
		companion object {
			/**
			 * The "variableName" values must equal the keys the marshaller writes ("type",
			 * "reference"). The true flag makes the result optional.
			 */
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

			/**
			 * No !! is used here, so a null or absent partnerReference gives a null field instead
			 * of an exception.
			 */
			fun parse(reader: ResponseReader): Data {
				return Data(
					partnerReference = reader.readString(SELECTIONS[0])
				)
			}
		}
	}

	companion object {
		private val OPERATION_QUERY: String =
			QueryDocumentMinifier.minify(
				"mutation PartnerReference(\$type: String!, \$reference: String!) {\n  partnerReference(type: \$type, reference: \$reference)\n}"
			)

		/**
		 * This must match the operation name "PartnerReference" in OPERATION_QUERY.
		 */
		private val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "PartnerReference"
		}
	}
}
