package experiments

/**
 * Matches only typed data whose type equals systemName, ignoring case. Resolving it yields a
 * one-element set of that name, and executing it does nothing, through the inherited base.
 */
data class OperationNode(
    override val type: String,
    private val systemName: String
) : OperationNodeBase(type) {

    override suspend fun resolve(): Any? = setOf(systemName)

    override fun matches(data: NodeData): Boolean = when (data) {
        is NodeData.TypedData -> {
            data.type.equals(systemName, true)
        }
        else -> false
    }
}
