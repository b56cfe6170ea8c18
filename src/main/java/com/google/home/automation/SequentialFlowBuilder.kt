/*
 * DSL builder for a SequentialFlow that implements every node DSL interface shown here, including
 * select, sequential and if blocks. Each call adds a node via flowBuilder(), and the nodes are
 * stored by an AutomationFlowBuilderImpl seeded with the given list.
 */
package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty

@AutomationDsl
public class SequentialFlowBuilder(
  nodes: List<Node> = emptyList(),
) : AutomationFlowBuilder,
  StarterNodeDsl,
  ManualStarterNodeDsl,
  ConditionNodeDsl,
  StateReaderNodeDsl,
  ActionNodeDsl,
  ParallelNodeDsl,
  SelectNodeDsl,
  DelayNodeDsl,
  SuppressionNodeDsl,
  AssignmentNodeDsl,
  IfFlowDsl {
  private val impl = AutomationFlowBuilderImpl(nodes)

  @ShowFirstParty
  public override fun addNode(n: Node) {
    impl.addNode(n)
    return
  }

  @ShowFirstParty
  public override fun addOrReplaceNode(oldNodeId: String?, n: Node) {
    impl.addOrReplaceNode(oldNodeId, n)
    return
  }

  public fun build(): SequentialFlow {
    // Wraps the collected nodes in the order they were added, with no node id.
    return SequentialFlow(
      nodes(),
    )
  }

  public override fun flowBuilder(): AutomationFlowBuilder {
    return impl.flowBuilder()
  }

  public override fun nodes(): List<Node> {
    return impl.nodes()
  }
}
