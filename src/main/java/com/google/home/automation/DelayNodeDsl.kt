package com.google.home.automation

/** Marker interface for [delayFor] DSL. */
public interface DelayNodeDsl : AutomationFlowContributor {
  /**
   * Helper function to add a [Delay] node to the flow.
   *
   * This function adds a [Delay] node to the flow. The delay duration is a fixed amount of time.
   * This is used to pause the automation for a specified duration.
   *
   * Example Usage:
   * ```
   * automation {
   *   flow {
   *     start(actionBasedTrigger) {
   *       delayFor(Duration.ofSeconds(10)) // Delay for 10 seconds
   *       // ... other nodes ...
   *     }
   *   }
   * }
   * ```
   *
   * @param duration The duration to delay the automation.
   */
  public fun delayFor(duration: java.time.Duration) {
    // Fully qualified so the call reaches the top-level factory instead of resolving back to this
    // member and recursing.
    flowBuilder().addNode(com.google.home.automation.delayFor(duration))
  }
}
