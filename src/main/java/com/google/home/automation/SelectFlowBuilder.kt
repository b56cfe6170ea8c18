/*
 * DSL builder that gathers nodes for a SelectFlow, storing them in an AutomationFlowBuilderImpl
 * seeded with the given list. Starter, manual starter and sequential calls inside the block add
 * nodes through flowBuilder(), so build() belongs after the block runs.
 */
package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty

@AutomationDsl
public class SelectFlowBuilder(
  nodes: List<Node> = emptyList(),
) : AutomationFlowBuilder,
  StarterNodeDsl,
  ManualStarterNodeDsl,
  SequentialDsl {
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

  public fun build(): SelectFlow {
    // The flow is created without a node id, through the one-argument constructor.
    return SelectFlow(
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
