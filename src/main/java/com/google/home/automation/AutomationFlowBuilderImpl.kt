/*
 * Keeps an automation flow as an ordered, mutable node list and returns itself as its builder, so
 * nodes are appended or swapped in place by node id.
 */
package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty

/** Implementations of [AutomationFlowBuilder]. */
@ShowFirstParty
internal class AutomationFlowBuilderImpl(nodes_: List<Node> = emptyList()) :
  AutomationFlowBuilder {
  val nodes: MutableList<Node> = nodes_.toMutableList()

  override fun flowBuilder(): AutomationFlowBuilder = this

  override fun addNode(n: Node) {
    nodes.add(n)
  }

  override fun addOrReplaceNode(oldNodeId: String?, n: Node) {
    if (oldNodeId == null) {
      nodes.add(n)
      return
    }
    // Only the first node with a matching id is replaced and keeps its position, so replacing "a"
    // in [a, b] gives [n, b]; with no match, n is appended.
    val index = nodes.indexOfFirst { it.nodeId == oldNodeId }
    if (index != -1) {
      nodes[index] = n
    } else {
      nodes.add(n)
    }
  }

  override fun nodes(): List<Node> = nodes
}
