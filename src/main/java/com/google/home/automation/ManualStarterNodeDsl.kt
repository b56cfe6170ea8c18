package com.google.home.automation

/** DSL for adding a [ManualStarter]. */
public interface ManualStarterNodeDsl : AutomationFlowContributor {
  /** Lets the automation be run by hand. */
  public fun manualStarter() {
    flowBuilder().addNode(com.google.home.automation.manualStarter())
  }
}
