package com.google.home.automation

import java.time.Duration

/**
 * DSL for creating suppression Node in the automation graph.
 */
public interface SuppressionNodeDsl : AutomationFlowContributor {

  /**
   * Adds a suppression node to the flow.
   *
   * Prevents reruns of the [Automation] within the specified [duration] after a successful run.
   *
   * @param duration Period of time to suppress triggering the automation.
   */
  public fun suppressFor(duration: Duration) {
    // The package-qualified call reaches the top-level suppressFor builder instead of recursing
    // into this member.
    flowBuilder().addNode(com.google.home.automation.suppressFor(duration))
  }
}
