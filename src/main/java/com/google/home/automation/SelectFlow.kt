/*
 * Node that holds an ordered list of child nodes, optionally with a node id handed to the Node
 * base. Two flows are equal only when the base check passes and the lists match element by element
 * in the same order.
 */
package com.google.home.automation

public class SelectFlow : Node {
  /** Sub-nodes of this `SelectFlow`. */
  public val nodes: List<Node>

  public constructor(nodes: List<Node>) : super() {
    this.nodes = nodes
  }

  public constructor(nodes: List<Node>, nodeId: String) : super(nodeId) {
    this.nodes = nodes
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SelectFlow) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (nodes != other.nodes) {
      return false
    }
    return true
  }

  /**
   * Mixes the base hash with the list hash, so flows that compare equal also hash alike.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + nodes.hashCode()
    return result
  }

  override fun toString(): String {
    return "SelectFlow(nodes=$nodes)"
  }
}
