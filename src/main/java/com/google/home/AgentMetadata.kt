/*
 * Data holder for an agent's id, name, icon URL and device type reliabilities.
 */
package com.google.home

import com.google.android.gms.common.internal.ShowFirstParty

@ShowFirstParty
public data class AgentMetadata(
  val agentId: String,
  val agentName: String,
  val iconUrl: String,
  val deviceTypeReliabilities: List<DeviceTypeReliability>,
) {
  /**
   * Prints only the reliability list's size, not its entries.
   */
  override fun toString(): String =
    "AgentMetadata(agentId=$agentId, agentName=$agentName, iconUrl=$iconUrl, " +
      "deviceTypeReliabilitiesCount=${deviceTypeReliabilities.size})"
}
