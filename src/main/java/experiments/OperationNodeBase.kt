package experiments

/**
 * Gives operation nodes an execute that does nothing, leaving resolving and matching to
 * subclasses.
 */
abstract class OperationNodeBase(override val type: String) : OperationBase(type) {
    override suspend fun execute(data: NodeData) {}
}
