package com.google.home.automation

/** DSL for adding a [ParallelFlow]. */
public interface ParallelNodeDsl : AutomationFlowContributor {
  /** Adds a flow whose nodes run at the same time. */
  public fun parallel(block: ParallelFlowBuilder.() -> Unit) {
    flowBuilder().addNode(com.google.home.automation.parallel(block))
  }
}
