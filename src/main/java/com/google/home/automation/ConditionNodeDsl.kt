package com.google.home.automation

import com.google.home.HomeException

/** Marker interface for [condition] DSL. */
public interface ConditionNodeDsl : AutomationFlowContributor {
  /**
   * Helper function to add a [Condition] node to the flow.
   *
   * This function allows checking an expression before proceeding in the automation flow.
   *
   * Example Usage:
   * ```
   * automation {
   *   flow {
   *     start(actionBasedTrigger) {
   *       condition {
   *         expression(someExpression)
   *       }
   *       // ... other nodes ...
   *     }
   *   }
   * }
   * ```
   *
   * @param block The block to configure the [ConditionBuilder] instance.
   * @see ConditionBuilder
   */
  @Throws(HomeException::class)
  public fun condition(block: ConditionBuilder.() -> Unit) {
    // Fully qualified so the call reaches the top-level builder rather than this member, which
    // would recurse. The Condition is built here, so a missing expression fails now.
    flowBuilder().addNode(com.google.home.automation.condition(block))
  }
}
