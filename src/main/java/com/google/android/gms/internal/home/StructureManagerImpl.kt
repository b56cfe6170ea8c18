/*
 * Publishes the home's structures as a flow rebuilt from the current interaction client, and runs
 * structure creation, deletion, leaving and invitations through traits read from objects. Every
 * flow here is driven by homeManager.zzf(), and transformLatest restarts the object queries
 * whenever that client changes. Creation and deletion both go through creationTrait(), which finds
 * the StructureCreation object. Leaving and invitation creation first look the structure up in
 * structures() and then read its StructureUserManagement trait. createStructure can only return
 * once structureItems reports the new ID.
 */
package com.google.android.gms.internal.home

import com.google.home.ConsentScreenOptions
import com.google.home.FederatedInvitationRedeemStatus
import com.google.home.HasStructures
import com.google.home.HomeError
import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import com.google.home.Id
import com.google.home.Structure
import com.google.home.google.FederatedInviteeAcceptance
import com.google.home.google.FederatedInviteeAcceptanceTrait
import com.google.home.google.StructureCreation
import com.google.home.google.StructureCreationTrait
import com.google.home.google.StructureUserManagement
import com.google.home.google.StructureUserManagementTrait
import com.google.nest.platform.mesh.interaction.DeviceTarget
import com.google.nest.platform.mesh.interaction.NodeTypeFilter
import com.google.nest.platform.mesh.interaction.objectsMatching
import com.google.nest.platform.mesh.interaction.objectsOfType
import com.google.nest.platform.mesh.interaction.zzq
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

internal class StructureManagerImpl(
  private val homeManager: HomeManagerImpl,
  ghpCoreMetadataController: GhpCoreMetadataController,
) : MetadataControllerBase(ghpCoreMetadataController), HasStructures {

  val structureTagStore = SubscriptionTracker("Structures", homeManager.zzi())

  /**
   * An absent interaction client emits an empty set, so the structure list clears.
   * transformLatest cancels the previous interaction flow whenever the client changes, and each
   * emission is reported to the subscription tracker.
   */
  private val structureItems: HomeObjectsFlow<Structure> =
    createObjectsFlow(
      homeManager.zzf()
        .transformLatest { client ->
          client?.let {
            // emitAll keeps forwarding this client's object lists until a new client arrives and
            // cancels it, and each list is turned into a set of structures.
            emitAll(
              it
                .objectsOfType("home.internal.types.Structure") { objectData -> objectData.toStructure(homeManager) }
                .map { structures -> structures.toSet() }
            )
          }
            ?: run { emit(emptySet()) }
        }
        .onEach { StructureIdSetSyncLambda(this@StructureManagerImpl).invoke(it) },
      homeManager.zzg().scope,
    )

  /**
   * filterNotNull drops a null client, so while no client is set this flow emits nothing and
   * creationTrait() gets no object data until one appears.
   */
  private val creationTraits =
    homeManager.zzf().filterNotNull().transformLatest { client ->
      emitAll(client.objectsMatching(zzq(StructureCreationTrait.ID)) { it })
    }

  private val acceptanceTraits =
    homeManager.zzf().filterNotNull().transformLatest { client ->
      emitAll(client.objectsMatching(zzq(FederatedInviteeAcceptanceTrait.ID)) { it })
    }

  override fun structures(): HomeObjectsFlow<Structure> = structureItems

  /** Builds the structure of [objectData] in this manager's home. */
  fun toStructure(objectData: zzbpj): Structure = objectData.toStructure(homeManager)

  /**
   * Runs the creation command, then returns the first item that structureItems yields for the
   * returned ID, so the result comes from the same list that structures() publishes. There is no
   * timeout on that wait.
   */
  suspend fun createStructure(name: String): Structure {
    val creationTrait = creationTrait()

    // A null ID from the trait ends creation with HomeError code 8 before any lookup.
    val newStructureId = creationTrait.createStructure(name)
        ?: throw HomeException.internal(
          "Got empty structure ID back from creation",
          null,
          HomeError(8, "Got empty structure ID back from creation"),
        )

    return structureItems.itemFlow(Id(newStructureId)).first()
  }

  private suspend fun creationTrait(): StructureCreation {
    // Only the first emitted list is taken, and only its first object is used. An empty list, or a
    // flow that ends with no emission, raises HomeError code 6.
    val creationObjectData = creationTraits.firstOrNull()?.firstOrNull()
        ?: throw HomeException.internal(
          "No StructureCreation object found",
          null,
          HomeError(6, "No StructureCreation object found"),
        )

    // The TraitSet is asked only for StructureCreation, and if that trait cannot be built from the
    // object data, HomeError code 7 is raised.
    return TraitSet(creationObjectData, homeManager.zzf(), setOf(StructureCreation)).trait(StructureCreation)
        ?: throw HomeException.internal(
          "Failed to decode StructureCreationTrait",
          null,
          HomeError(7, "Failed to decode StructureCreationTrait"),
        )
  }

  /** Deletes the structure through the StructureCreation object, as [createStructure] creates one. */
  suspend fun zzc(structureId: String) {
    // This goes through creationTrait(), so a missing or undecodable creation object fails here
    // with code 6 or 7 as well.
    creationTrait().deleteStructure(structureId)
  }

  /** Takes the user out of the structure through its StructureUserManagement trait. */
  suspend fun zzb(structureId: String) {
    // Both lookups are capped at 5 seconds, as for an invitation.
    val structure = withTimeoutOrNull(5.seconds) {
      structures().itemFlow(Id(structureId)).firstOrNull()
    } ?: throw HomeException.notFound("Structure with id $structureId not found or timed out")

    // The trait wait has its own 5-second limit, so a call can take about 10 seconds before
    // failing.
    val structureManagementTrait = withTimeoutOrNull(5.seconds) {
      structure.trait(StructureUserManagement).firstOrNull()
    } ?: throw HomeException.failedPrecondition("StructureUserManagementTrait not found or timed out")

    structureManagementTrait.leaveStructure()
  }

  suspend fun createInvitation(structureId: String): ConsentScreenOptions {
    val structure = withTimeoutOrNull(5.seconds) {
      structures().itemFlow(Id(structureId)).firstOrNull()
    } ?: throw HomeException.notFound("Structure with id $structureId not found or timed out")

    val structureManagementTrait = withTimeoutOrNull(5.seconds) {
      structure.trait(StructureUserManagement).firstOrNull()
    } ?: throw HomeException.failedPrecondition("StructureUserManagementTrait not found or timed out")

    // Invitations are always created with the Admin role, and only the token reaches the caller.
    val invitation = structureManagementTrait.createInvitation(StructureUserManagementTrait.UserRole.Admin)
    return ConsentScreenOptions(invitationToken = invitation.token)
  }

  suspend fun redeemInvitation(token: String): FederatedInvitationRedeemStatus {
    // The client value is checked first because acceptanceTraits drops null clients, so without
    // this check a missing client would give the lookup below no emission instead of raising
    // HomeError code 21.
    if (homeManager.zzf().value == null) {
        throw HomeException.failedPrecondition(
          "Interaction Client is not initialized",
          null,
          HomeError(21, "Interaction Client not initialized"),
        )
    }
    val acceptanceObjectData = acceptanceTraits.firstOrNull()?.firstOrNull()
        ?: throw HomeException.internal(
          "Federated invitee acceptance object not found",
          null,
          HomeError(9, "Federated invitee acceptance object not found"),
        )

    // A decoding failure here carries HomeError code 0, unlike the code 7 on the creation path.
    val acceptanceTrait = TraitSet(acceptanceObjectData, homeManager.zzf(), setOf(FederatedInviteeAcceptance)).trait(FederatedInviteeAcceptance)
        ?: throw HomeException.internal(
          "Failed to decode FederatedInviteeAcceptanceTrait",
          null,
          HomeError(0, "Failed to decode FederatedInviteeAcceptanceTrait"),
        )

    val result = acceptanceTrait.redeemStructureInvitation(token)
    // Mapped by the position of the constant in FederatedInviteeAcceptanceTrait.RedeemStatus.
    return when (result.status?.ordinal) {
      1 -> FederatedInvitationRedeemStatus.SUCCESS
      2 -> FederatedInvitationRedeemStatus.PENDING_STRUCTURE_PERMISSIONS
      else -> FederatedInvitationRedeemStatus.UNKNOWN
    }
  }

  companion object {
    private val defaultTarget =
      DeviceTarget(filters = listOf(NodeTypeFilter("home.internal.types.Structure")))

    fun zzbpj.toStructure(homeManager: HomeManagerImpl): Structure =
        StructureFactory.create(this, homeManager)
  }
}
