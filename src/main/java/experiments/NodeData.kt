package experiments

/**
 * What a targeting node is checked against; typed data carries the system name of an operation.
 */
sealed class NodeData {
    data class TypedData(val type: String) : NodeData()
}
