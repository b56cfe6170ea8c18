package com.google.home.google

import com.google.android.gms.internal.home.InvitationRedemptionMessage
import com.google.android.gms.internal.home.zzbsi

/** The platform's acceptance of invitations to structures by a federated (invited) user. */
class FederatedInviteeAcceptanceTrait internal constructor() {
  enum class RedeemStatus {
    UNSPECIFIED,
    SUCCESS,
    PENDING_STRUCTURE_PERMISSIONS,
  }

  /** The outcome of redeeming an invitation; the status is null when the platform sends an unknown one. */
  class RedeemResult(val status: RedeemStatus?)

  /** The RedeemStructureInvitation request (the token) and response (the status). */
  class RedemptionPayload(token: String, status: Int = 0) : PlatformTraitPayload<InvitationRedemptionMessage> {
    override val payload: InvitationRedemptionMessage =
      InvitationRedemptionMessage.newBuilder().setToken(token).setStatus(status).zzJ()
    override val payloadParser: Parser<InvitationRedemptionMessage> = Companion

    companion object : Parser<InvitationRedemptionMessage> {
      @Throws(zzbsi::class)
      override fun parseFrom(byteArray: ByteArray): InvitationRedemptionMessage = InvitationRedemptionMessage.parseFrom(byteArray)

      override fun encode(payload: InvitationRedemptionMessage): ByteArray = payload.zzac()
    }
  }

  companion object {
    const val ID = "home.platform.traits.user.FederatedInviteeAcceptanceTrait"
    const val REDEEM_STRUCTURE_INVITATION = "$ID.RedeemStructureInvitation"
  }
}
