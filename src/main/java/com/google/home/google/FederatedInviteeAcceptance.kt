/*
 * Redeems a structure invitation token by sending one platform command and mapping the numeric
 * status in the reply onto RedeemStatus. The companion builds instances through the private
 * constructor, and there are no attributes to parse.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of the object through which an invited user redeems an invitation to a structure. */
class FederatedInviteeAcceptance private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  @Suppress("UNUSED_PARAMETER") attributes: Unit,
) : PlatformTrait(metadata, client) {
  override val factory: TraitFactory<FederatedInviteeAcceptance> = Companion

  suspend fun redeemStructureInvitation(token: String): FederatedInviteeAcceptanceTrait.RedeemResult {
    val response =
      sendCommand(
        FederatedInviteeAcceptanceTrait.REDEEM_STRUCTURE_INVITATION,
        FederatedInviteeAcceptanceTrait.RedemptionPayload(token),
        FederatedInviteeAcceptanceTrait.RedemptionPayload,
      )
    // The status is used as an index into RedeemStatus.entries: 1 gives SUCCESS and 2 gives
    // PENDING_STRUCTURE_PERMISSIONS, while a negative value or 3 and above gives a null status.
    return FederatedInviteeAcceptanceTrait.RedeemResult(FederatedInviteeAcceptanceTrait.RedeemStatus.entries.getOrNull(response.status))
  }

  companion object : TraitFactory<FederatedInviteeAcceptance>(
    PlatformTraitFactory(FederatedInviteeAcceptanceTrait.ID, NoOpParser(), mapOf(), ::FederatedInviteeAcceptance, mapOf(), mapOf())
  )
}
