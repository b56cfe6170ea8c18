// Stands in for the platform's cloud account linking (the platform service is a host program that
// can't be had): serves the home's cloud account linking object, lists the home's providers as the
// agents that can be linked, and keeps in the HomeModel the structures' links, the link target and
// the device syncs asked for.
package platform

import com.google.android.gms.internal.home.SupportedTypesTraitMessage
import com.google.android.gms.internal.home.zzbpy
import com.google.android.gms.internal.home.zzbvy
import com.google.android.gms.internal.home.zzbwb
import com.google.android.gms.internal.home.CommandResponseProto
import com.google.home.ConnectivityState
import com.google.home.google.CloudAccountLinkingTrait
import com.google.home.google.CloudAccountLinkingTrait.Fields
import com.google.home.google.FieldsParser
import com.google.protobuf.ByteString

class CloudAccountLinkingService(private val model: HomeModel) {
  fun handles(commandId: String): Boolean = commandId in setOf(LIST, LINK, TARGET, SYNC)

  /** Runs [commandId] with its request [payload]; call holding the model's lock. */
  fun command(objectId: String, commandId: String, payload: ByteArray): CommandResponseProto {
    val answer = CommandResponseProto.zzg().zza(objectId)
    when (commandId) {
      LIST -> {
        val request = FieldsParser(listOf(Fields.pageToken, Fields.pageSize)).parseFrom(payload)
        val start = (request[Fields.pageToken] as String?)?.toIntOrNull() ?: 0
        val size = (request[Fields.pageSize] as Int?)?.takeIf { it > 0 } ?: model.providers.size
        val page = model.providers.drop(start).take(size).map {
          CloudAccountLinkingTrait.AgentMetadata(it.agentId, it.agentName, it.iconUrl, it.agentId in model.linkedAgents)
        }
        val next = (start + size).takeIf { it < model.providers.size }?.toString()
        val response = FieldsParser(listOf(Fields.availableAgentsList, Fields.nextPageToken))
          .encode(mapOf(Fields.availableAgentsList to page, Fields.nextPageToken to next))
        answer.zzb(any(commandId, response))
      }
      LINK -> {
        val request = FieldsParser(listOf(Fields.oauthCode, Fields.structureId)).parseFrom(payload)
        val structureId = request[Fields.structureId] as String?
        if (model.structures.none { it.id == structureId }) return answer.zzc(error(NOT_FOUND, "No structure $structureId")).zzJ() as CommandResponseProto
        if (structureId in model.cloudLinks) return answer.zzc(error(ALREADY_EXISTS, "Structure $structureId is already linked")).zzJ() as CommandResponseProto
        model.cloudLinks[structureId!!] = request[Fields.oauthCode] as String? ?: ""
      }
      TARGET -> {
        val request = FieldsParser(listOf(Fields.agentId, Fields.structureId)).parseFrom(payload)
        val structureId = request[Fields.structureId] as String?
        if (model.structures.none { it.id == structureId }) return answer.zzc(error(NOT_FOUND, "No structure $structureId")).zzJ() as CommandResponseProto
        model.cloudLinkTargets[request[Fields.agentId] as String? ?: ""] = structureId!!
      }
      SYNC -> model.cloudSyncs++
    }
    return answer.zzc(zzbvy.zzh()).zzJ() as CommandResponseProto
  }

  /** The cloud account linking object: online, with the linking trait, which has no attributes. */
  fun objectOf(traitIds: Collection<String>): zzbwb {
    val result = zzbwb.zzh().zza(ID)
    if (SUPPORTED_TYPES_TRAIT in traitIds) {
      val trait = SupportedTypesTraitMessage.newBuilder().addAllSupportedTypes(listOf(TYPE)).addAllSupportedTraits(TRAITS)
        .setConnectivityState(ConnectivityState.ONLINE.ordinal)
      result.zzb(any(SUPPORTED_TYPES_TRAIT, trait.zzJ().toByteArray()))
    }
    if (CloudAccountLinkingTrait.ID in traitIds) result.zzb(any(CloudAccountLinkingTrait.ID, ByteArray(0)))
    return result.zzJ() as zzbwb
  }

  private fun error(code: Int, message: String): zzbvy = zzbvy.zzi().zza(code).zzb(message).zzJ() as zzbvy

  private fun any(traitId: String, bytes: ByteArray): zzbpy =
    zzbpy.zzg().zza("type.googleapis.com/$traitId").zzb(ByteString.copyFrom(bytes)).zzJ() as zzbpy

  companion object {
    const val ID = "cloud_account_linking@global"
    const val TYPE = "home.internal.types.CloudAccountLink"
    const val SUPPORTED_TYPES_TRAIT = "home.internal.traits.SupportedTypesTrait"
    val TRAITS = setOf(SUPPORTED_TYPES_TRAIT, CloudAccountLinkingTrait.ID)
    val LIST = CloudAccountLinkingTrait.ListAvailableAgentsCommand.commandId
    val LINK = CloudAccountLinkingTrait.LinkCloudAccountCommand.commandId
    val TARGET = CloudAccountLinkingTrait.SetTargetStructureCommand.commandId
    const val SYNC = CloudAccountLinkingTrait.TRIGGER_SYNC_DEVICES
    const val NOT_FOUND = 5
    /** The platform's status code for a link that exists already. */
    const val ALREADY_EXISTS = 6
  }
}
