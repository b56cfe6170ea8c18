package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty

/** Represents a block of an automation flow consisting of one or more nodes. */
public interface AutomationFlowContributor {
  /** Return the builder representing the flow this instance represents. */
  fun flowBuilder(): AutomationFlowBuilder

  /** Add the specified node to the underlying flow. */
  @ShowFirstParty fun addNode(n: Node)

  /**
   * Add or replace a node in the underlying flow for incremental/replaceable refinement.
   *
   * @param oldNodeId The id of the node to replace. If null, the node is added.
   * @param n The node to add or replace.
   */
  @ShowFirstParty fun addOrReplaceNode(oldNodeId: String?, n: Node)
}
