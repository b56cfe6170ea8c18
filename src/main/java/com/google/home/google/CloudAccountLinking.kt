package com.google.home.google

import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi

/** The platform trait of the home's cloud account linking object: links structures to partner agents' cloud accounts. */
@OptIn(HomeExperimentalGenericApi::class)
class CloudAccountLinking private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  @Suppress("UNUSED_PARAMETER") attributes: CloudAccountLinkingTrait.Attributes,
) : PlatformTrait(metadata, client) {
  override val factory: TraitFactory<CloudAccountLinking> = Companion

  /** Links the structure [structureId] with the cloud account that [oauthCode] grants. */
  suspend fun linkCloudAccount(oauthCode: String, structureId: Id): Unit =
    sendCommand(
      CloudAccountLinkingTrait.LinkCloudAccountCommand.commandId,
      CloudAccountLinkingTrait.LinkCloudAccountCommand.RequestPayload(oauthCode, structureId.id),
    )

  /** Makes [structureId] the structure that links of [agentId] (all agents when empty) go to. */
  suspend fun setTargetStructure(agentId: String, structureId: Id): Unit =
    sendCommand(
      CloudAccountLinkingTrait.SetTargetStructureCommand.commandId,
      CloudAccountLinkingTrait.SetTargetStructureCommand.RequestPayload(agentId, structureId.id),
    )

  /** A page of the agents that can be linked. */
  suspend fun listAvailableAgents(
    pageToken: String?,
    pageSize: Int?,
  ): CloudAccountLinkingTrait.ListAvailableAgentsCommand.ListAvailableAgentsResponse =
    sendCommand(
      CloudAccountLinkingTrait.ListAvailableAgentsCommand.commandId,
      CloudAccountLinkingTrait.ListAvailableAgentsCommand.RequestPayload(pageToken, pageSize),
      CloudAccountLinkingTrait.ListAvailableAgentsCommand.ResponseParser(),
    )

  /** Asks the cloud to sync the linked accounts' devices again. */
  suspend fun triggerSyncDevices(): Unit = sendCommand(CloudAccountLinkingTrait.TRIGGER_SYNC_DEVICES)

  companion object : TraitFactory<CloudAccountLinking>(
    PlatformTraitFactory(
      CloudAccountLinkingTrait.ID,
      CloudAccountLinkingTrait.Attributes,
      mapOf(),
      ::CloudAccountLinking,
      mapOf(),
      listOf(
          CloudAccountLinkingTrait.ListAvailableAgentsCommand,
          CloudAccountLinkingTrait.LinkCloudAccountCommand,
          CloudAccountLinkingTrait.SetTargetStructureCommand,
        )
        .associateBy { it.commandId },
    )
  )
}
