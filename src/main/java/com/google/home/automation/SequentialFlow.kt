/*
 * Node that holds child nodes in a list, optionally with a node id passed to the Node base.
 * Equality requires the base check plus equal lists, so the same children in a different order
 * make a different flow.
 */
package com.google.home.automation

public class SequentialFlow : Node {
  /** All child nodes of the sequential flow. */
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
    if (other !is SequentialFlow) {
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

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + nodes.hashCode()
    return result
  }

  override fun toString(): String {
    // Prints only the child list, so two flows that differ only in node id print the same.
    return "SequentialFlow(nodes=$nodes)"
  }
}
