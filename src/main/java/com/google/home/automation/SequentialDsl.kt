package com.google.home.automation

public interface SequentialDsl : AutomationFlowContributor {
  /**
   * Whatever the block builds is added as one node to this contributor's flow builder.
   */
  public fun sequential(block: SequentialFlowBuilder.() -> Unit) {
    // Top-level builder function, qualified so it does not resolve to this member.
    flowBuilder().addNode(com.google.home.automation.sequential(block))
  }
}
