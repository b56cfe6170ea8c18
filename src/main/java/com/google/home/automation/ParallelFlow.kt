/*
 * Holds the child nodes and join rule of a parallel block as a Node. Equality and hashing fold the
 * Node base state together with both values, so two flows match only when their node lists hold
 * equal nodes in the same order.
 */
package com.google.home.automation

/** Runs its [nodes] at the same time; [joinSemantic] says when the flow goes on. */
public class ParallelFlow : Node {
  public val nodes: List<Node>
  public val joinSemantic: JoinSemanticType

  /**
   * With no nodeId given, the join rule defaults to JsWhenAllFinished.
   */
  public constructor(
    nodes: List<Node>,
    joinSemantic: JoinSemanticType = JoinSemanticType.JsWhenAllFinished,
  ) : super() {
    this.nodes = nodes
    this.joinSemantic = joinSemantic
  }

  public constructor(nodes: List<Node>, joinSemantic: JoinSemanticType, nodeId: String) : super(nodeId) {
    this.nodes = nodes
    this.joinSemantic = joinSemantic
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParallelFlow) return false
    // Node's own equals is checked before the lists are compared.
    if (!super.equals(other)) return false
    return nodes == other.nodes && joinSemantic == other.joinSemantic
  }

  /**
   * With super hash h, nodes hash n and join hash j, the result is 31*(31*h+n)+j.
   */
  override fun hashCode(): Int = 31 * (31 * super.hashCode() + nodes.hashCode()) + joinSemantic.hashCode()

  override fun toString(): String = "ParallelFlow(nodes=$nodes, joinSemantic=$joinSemantic, nodeId=$nodeId)"
}
