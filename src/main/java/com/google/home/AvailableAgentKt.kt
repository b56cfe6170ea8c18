/*
 * Maps the cloud account-linking trait's agent metadata and list response into the public agent
 * types, and replaces each missing field with an empty string or false.
 */
@file:JvmName("AvailableAgentKt")

package com.google.home

import com.google.home.google.CloudAccountLinkingTrait

/** Converts an [AgentMetadata] to an [AvailableAgent]. */
internal fun CloudAccountLinkingTrait.AgentMetadata.toAvailableAgent() =
  AvailableAgent(
    agentId = this.obfuscatedAgentId ?: "",
    providerName = this.localizedProviderName ?: "",
    iconUrl = this.iconUrl ?: "",
    isAlreadyLinked = this.isAlreadyLinked ?: false,
  )

/** Converts a [ListAvailableAgentsResponse] to an [AvailableAgentsResponse]. */
internal fun CloudAccountLinkingTrait.ListAvailableAgentsCommand.ListAvailableAgentsResponse
  .toAvailableAgentsResponse(): AvailableAgentsResponse {
  // A null or empty page token becomes null, so callers only need to check for null instead of
  // also checking for an empty string.
  return AvailableAgentsResponse(
    agents = availableAgentsList.map { it.toAvailableAgent() },
    nextPageToken = nextPageToken.takeUnless { it.isNullOrEmpty() },
  )
}
