/*
 * Wraps a list of agent metadata as a value: two instances are equal, and hash alike, when their
 * lists hold equal entries in the same order.
 */
package com.google.home

import com.google.android.gms.common.internal.ShowFirstParty

/** A class for storing provider metadata. */
@ShowFirstParty
public class ProviderMetadata(public val agentMetadata: List<AgentMetadata>) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ProviderMetadata) {
      return false
    }

    return this.agentMetadata == other.agentMetadata
  }

  override fun hashCode(): Int {
    return agentMetadata.hashCode()
  }

  /**
   * Reports only the entry count, so entry contents stay out of the text form.
   */
  override fun toString(): String {
    return "ProviderMetadata(agentMetadataCount=${agentMetadata.size})"
  }
}
