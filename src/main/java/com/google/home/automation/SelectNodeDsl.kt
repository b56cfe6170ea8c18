package com.google.home.automation

public interface SelectNodeDsl : AutomationFlowContributor {
  /**
   * Whatever the block builds is added as one node to this contributor's flow builder.
   */
  public fun select(block: SelectFlowBuilder.() -> Unit) {
    // Top-level builder function, qualified so it does not resolve to this member.
    flowBuilder().addNode(com.google.home.automation.select(block))
  }
}
