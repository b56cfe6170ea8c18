// Stands in for the platform's management of structures (the platform service is a host program
// that can't be had): creates structures in the HomeModel, hands out invitations to a structure and
// redeems them, deletes structures and takes the user out of one (both drop it from the HomeModel,
// as the model holds one user's home). Serves the objects that carry the creation and acceptance traits; each structure
// carries the user management trait.
package platform

import com.google.android.gms.internal.home.InvitationRedemptionMessage
import com.google.android.gms.internal.home.StructureInvitationMessage
import com.google.android.gms.internal.home.CreateStructureRequestProto
import com.google.android.gms.internal.home.StructureObjectIdProto
import com.google.android.gms.internal.home.zzbpy
import com.google.android.gms.internal.home.zzbvy
import com.google.android.gms.internal.home.zzbwb
import com.google.android.gms.internal.home.CommandResponseProto
import com.google.home.google.FederatedInviteeAcceptanceTrait
import com.google.home.google.StructureCreationTrait
import com.google.home.google.StructureUserManagementTrait
import com.google.protobuf.ByteString
import java.util.UUID

class StructureManagementService(private val model: HomeModel) {
  /** The open invitations: token to structure id. */
  private val invitations = mutableMapOf<String, String>()

  fun handles(commandId: String): Boolean = commandId in setOf(CREATE, INVITE, REDEEM, DELETE, LEAVE)

  /**
   * Runs [commandId] on the object [objectId]; call holding the model's lock. The answer, and the id
   * of the structure it created or removed, if any.
   */
  fun command(objectId: String, commandId: String, payload: ByteArray): Pair<CommandResponseProto, String?> {
    val answer = CommandResponseProto.zzg().zza(objectId)
    var created: String? = null
    when (commandId) {
      CREATE -> {
        // The first free number: a removed structure leaves a gap in the count.
        val id = generateSequence(model.structures.size + 1) { it + 1 }.map { "structure-$it" }.first { id -> model.structures.none { it.id == id } }
        model.structures += HomeModel.Structure(id, CreateStructureRequestProto.zzb(payload).zza(), emptyList())
        answer.zzb(any(commandId, StructureObjectIdProto.zzc().zza(id).zzJ().zzac()))
        created = id
      }
      INVITE -> {
        if (model.structures.none { it.id == objectId }) return answer.zzc(error(NOT_FOUND, "No structure $objectId")).zzJ() as CommandResponseProto to null
        val token = UUID.randomUUID().toString()
        invitations[token] = objectId
        val role = StructureInvitationMessage.parseFrom(payload).role
        answer.zzb(any(commandId, StructureInvitationMessage.newBuilder().setRole(role).setToken(token).zzJ().zzac()))
      }
      DELETE, LEAVE -> {
        val id = if (commandId == DELETE) StructureObjectIdProto.zzb(payload).zza() else objectId
        if (!model.structures.removeIf { it.id == id }) return answer.zzc(error(NOT_FOUND, "No structure $id")).zzJ() as CommandResponseProto to null
        created = id
      }
      REDEEM -> {
        val token = InvitationRedemptionMessage.parseFrom(payload).token
        invitations.remove(token) ?: return answer.zzc(error(NOT_FOUND, "No invitation $token")).zzJ() as CommandResponseProto to null
        val status = FederatedInviteeAcceptanceTrait.RedeemStatus.SUCCESS.ordinal
        answer.zzb(any(commandId, InvitationRedemptionMessage.newBuilder().setToken(token).setStatus(status).zzJ().zzac()))
      }
    }
    return answer.zzc(zzbvy.zzh()).zzJ() as CommandResponseProto to created
  }

  /** The object that carries [traitId] (creation or acceptance), with no attributes. */
  fun objectOf(id: String, traitId: String, traitIds: Collection<String>): zzbwb {
    val result = zzbwb.zzh().zza(id)
    if (traitId in traitIds) result.zzb(any(traitId, ByteArray(0)))
    return result.zzJ() as zzbwb
  }

  private fun error(code: Int, message: String): zzbvy = zzbvy.zzi().zza(code).zzb(message).zzJ() as zzbvy

  private fun any(traitId: String, bytes: ByteArray): zzbpy =
    zzbpy.zzg().zza("type.googleapis.com/$traitId").zzb(ByteString.copyFrom(bytes)).zzJ() as zzbpy

  companion object {
    const val CREATION_ID = "structure_creation@global"
    const val ACCEPTANCE_ID = "invitee_acceptance@global"
    const val CREATE = "${StructureCreationTrait.ID}.CreateStructure"
    const val INVITE = StructureUserManagementTrait.CREATE_INVITATION
    const val REDEEM = FederatedInviteeAcceptanceTrait.REDEEM_STRUCTURE_INVITATION
    const val DELETE = "${StructureCreationTrait.ID}.DeleteStructure"
    const val LEAVE = StructureUserManagementTrait.LEAVE_STRUCTURE
    const val NOT_FOUND = 5
  }
}
