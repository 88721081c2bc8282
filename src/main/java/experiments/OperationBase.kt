package experiments

/**
 * A node of in-app targeting: it can be prepared (execute), resolved to its value and matched
 * against data.
 */
abstract class OperationBase(open val type: String) {
    abstract suspend fun execute(data: NodeData)

    abstract suspend fun resolve(): Any?

    abstract fun matches(data: NodeData): Boolean
}
