/*
 * Gathers nodes for a parallel block by passing every add and query to an
 * AutomationFlowBuilderImpl seeded with the given nodes. build() wraps the current node list in a
 * ParallelFlow that waits for all of them.
 */
package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty

@AutomationDsl
public class ParallelFlowBuilder(
  nodes: List<Node> = emptyList(),
) : AutomationFlowBuilder,
  ActionNodeDsl,
  SequentialDsl,
  DelayNodeDsl {
  private val impl = AutomationFlowBuilderImpl(nodes)

  @ShowFirstParty
  public override fun addNode(n: Node) {
    impl.addNode(n)
  }

  @ShowFirstParty
  public override fun addOrReplaceNode(oldNodeId: String?, n: Node) {
    impl.addOrReplaceNode(oldNodeId, n)
  }

  /** The flow goes on when all of its nodes have finished. */
  public fun build(): ParallelFlow = ParallelFlow(nodes(), JoinSemanticType.JsWhenAllFinished)

  public override fun flowBuilder(): AutomationFlowBuilder = impl.flowBuilder()

  public override fun nodes(): List<Node> = impl.nodes()
}
