package com.google.home.automation

/**
 * Node class represents an automation node in the automation graph.
 *
 * @property nodeId Unique identifier for the node.
 */
sealed class Node(val nodeId: String?) {

  constructor() : this(null)

  // Return a list of the node's descendants including itself.
  internal fun descendants(): List<Node> = buildList {
    // Only the three flow types contribute children. Every other node yields a list holding just
    // itself.
    val flowDescendants =
      when (this@Node) {
        is SequentialFlow -> nodes
        is ParallelFlow -> nodes
        is SelectFlow -> nodes
        else -> emptyList()
      }
    // The node is added before its children, so the result is in pre-order with this node first.
    add(this@Node)
    flowDescendants.forEach { child -> addAll(child.descendants()) }
  }

  /**
   * Only nodeId counts, so nodes with equal ids, including two null ids, are equal whatever their
   * subclass or contents.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Node) return false
    return nodeId == other.nodeId
  }

  override fun hashCode(): Int {
    return nodeId?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "Node(nodeId=$nodeId)"
  }
}
