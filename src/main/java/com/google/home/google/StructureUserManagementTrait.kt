package com.google.home.google

import com.google.android.gms.internal.home.StructureInvitationMessage
import com.google.android.gms.internal.home.zzbsi

/** The platform's management of a structure's users: invitations to it. */
class StructureUserManagementTrait internal constructor() {
  /** The role an invitee gets in the structure. */
  enum class UserRole {
    Unspecified,
    Admin,
    Member,
  }

  /** An invitation to the structure: the token the invitee redeems. */
  class Invitation(val token: String)

  /** The CreateInvitation request (the role) and response (the token). */
  class InvitationPayload(role: UserRole, token: String = "") : PlatformTraitPayload<StructureInvitationMessage> {
    override val payload: StructureInvitationMessage =
      StructureInvitationMessage.newBuilder().setRole(role.ordinal).setToken(token).zzJ()
    override val payloadParser: Parser<StructureInvitationMessage> = Companion

    companion object : Parser<StructureInvitationMessage> {
      @Throws(zzbsi::class)
      override fun parseFrom(byteArray: ByteArray): StructureInvitationMessage = StructureInvitationMessage.parseFrom(byteArray)

      override fun encode(payload: StructureInvitationMessage): ByteArray = payload.zzac()
    }
  }

  companion object {
    const val ID = "home.platform.traits.user.StructureUserManagementTrait"
    const val CREATE_INVITATION = "$ID.CreateInvitation"
    /** Takes the user out of the structure; no request fields, no response fields. */
    const val LEAVE_STRUCTURE = "$ID.LeaveStructure"
  }
}
