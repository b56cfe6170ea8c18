package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of a structure through which its users invite others. */
class StructureUserManagement private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  @Suppress("UNUSED_PARAMETER") attributes: Unit,
) : PlatformTrait(metadata, client) {
  override val factory: TraitFactory<StructureUserManagement> = Companion

  /** Creates an invitation to the structure for a user with [role]. */
  suspend fun createInvitation(role: StructureUserManagementTrait.UserRole): StructureUserManagementTrait.Invitation =
    StructureUserManagementTrait.Invitation(
      sendCommand(
          StructureUserManagementTrait.CREATE_INVITATION,
          StructureUserManagementTrait.InvitationPayload(role),
          StructureUserManagementTrait.InvitationPayload,
        )
        .token
    )

  /** Takes the user out of the structure. */
  suspend fun leaveStructure() = sendCommand(StructureUserManagementTrait.LEAVE_STRUCTURE)

  companion object : TraitFactory<StructureUserManagement>(
    PlatformTraitFactory(StructureUserManagementTrait.ID, NoOpParser(), mapOf(), ::StructureUserManagement, mapOf(), mapOf())
  )
}
