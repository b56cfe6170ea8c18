package com.google.home.automation

/** Builds a flow out of the nodes added to it. */
public interface AutomationFlowBuilder : AutomationFlowContributor {
  /** The nodes added so far, in order. */
  public fun nodes(): List<Node>
}
