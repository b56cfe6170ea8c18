// Stands in for the platform's automation discovery (the platform service is a host program that
// can't be had): serves a discovery object for each structure of the HomeModel, whose automation
// candidates it computes from the structure's devices: a candidate for each trait a device has,
// with the attributes the model holds for it. Once a structure's discovery is initialized, the
// object carries the candidates in one response too, gzip-compressed when the client asks for it.
package platform

import com.google.android.gms.internal.home.AutomationCandidateList
import com.google.android.gms.internal.home.ClientRequest
import com.google.android.gms.internal.home.LocalInteractionDiscoveryMessage
import com.google.android.gms.internal.home.ResponseProto
import com.google.android.gms.internal.home.SupportedTypesTraitMessage
import com.google.android.gms.internal.home.zzbpy
import com.google.android.gms.internal.home.zzbvy
import com.google.android.gms.internal.home.zzbwb
import com.google.android.gms.internal.home.CommandResponseProto
import com.google.home.ConnectivityState
import com.google.home.Field
import com.google.home.google.FieldsParser
import com.google.home.google.LocalInteractionDiscoveryTrait
import com.google.protobuf.ByteString
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

class AutomationDiscoveryService(private val model: HomeModel, private val attributes: Map<String, List<Field>>) {
  /** Whether each structure's discovery was initialized with compression, by structure id. */
  private val initialized = mutableMapOf<String, Boolean>()

  fun handles(commandId: String): Boolean = commandId == INITIALIZE

  /** Initializes the discovery of the object [objectId] with the features in [payload]; call holding the model's lock. */
  fun command(objectId: String, payload: ByteArray): CommandResponseProto {
    val answer = CommandResponseProto.zzg().zza(objectId)
    val structure = model.structures.find { idOf(it) == objectId }
      ?: return answer.zzc(zzbvy.zzi().zza(NOT_FOUND).zzb("No discovery $objectId").zzJ() as zzbvy).zzJ() as CommandResponseProto
    val features = FieldsParser(listOf(LocalInteractionDiscoveryTrait.Fields.features)).parseFrom(payload)
      .getValue(LocalInteractionDiscoveryTrait.Fields.features) as List<*>
    initialized[structure.id] = LocalInteractionDiscoveryTrait.Feature.Compression.id in features
    return answer.zzc(zzbvy.zzh()).zzJ() as CommandResponseProto
  }

  /** The id of [structure]'s discovery object. */
  fun idOf(structure: HomeModel.Structure): String = "discovery-${structure.id}"

  /** The discovery object of [structure] with the values of [traitIds]; call holding the model's lock. */
  fun objectOf(structure: HomeModel.Structure, traitIds: Collection<String>): zzbwb {
    val result = zzbwb.zzh().zza(idOf(structure))
    if (SUPPORTED_TYPES_TRAIT in traitIds) {
      val trait = SupportedTypesTraitMessage.newBuilder().addAllSupportedTraits(TRAITS)
        .setConnectivityState(ConnectivityState.ONLINE.ordinal)
      result.zzb(any(SUPPORTED_TYPES_TRAIT, trait.zzJ().toByteArray()))
    }
    if (LocalInteractionDiscoveryTrait.ID in traitIds) {
      val candidates = candidates(structure)
      val message = LocalInteractionDiscoveryMessage.newBuilder().setStructureObjectId(structure.id)
        .addAllAutomationCandidateNodes(candidates.map { it.toByteString() })
        .setLastUpdatedTimestampSeconds(System.currentTimeMillis() / 1000)
      initialized[structure.id]?.let { compressed ->
        val list = AutomationCandidateList.newBuilder().addAllAutomationCandidateNodes(candidates).zzJ().toByteArray()
        val payload = ResponseProto.newBuilder().setPayload(ByteString.copyFrom(if (compressed) gzip(list) else list))
        message.setCompressedResponse(payload.zzJ().toByteString())
      }
      result.zzb(any(LocalInteractionDiscoveryTrait.ID, message.zzJ().toByteArray()))
    }
    return result.zzJ() as zzbwb
  }

  /** A trait candidate for each trait of each device in the structure's rooms that the service has attributes for. */
  private fun candidates(structure: HomeModel.Structure): List<ClientRequest> =
    model.devices.filter { device -> structure.rooms.any { it.name == device.room } }.flatMap { device ->
      device.traits.filterKeys { it in attributes }.map { (traitId, values) ->
        val entity = ClientRequest.EntityDetails.newBuilder().setEntityObjectId(device.id).addAllTypes(device.types)
        val parameters = attributes.getValue(traitId).filter { it.fieldName in values }.map { field ->
          ClientRequest.ParameterDetails.newBuilder().setId(field.tag.toInt())
            .setNullable(values[field.fieldName] == null).setSubscribable(true).zzJ() as ClientRequest.ParameterDetails
        }
        ClientRequest.newBuilder().setEntityDetails(entity.zzJ() as ClientRequest.EntityDetails)
          .setKind(ClientRequest.KindCase.TRAIT).setTraitId(traitId).addAllParameterDetails(parameters).zzJ() as ClientRequest
      }
    }

  private fun gzip(bytes: ByteArray): ByteArray =
    ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(bytes) } }.toByteArray()

  private fun any(traitId: String, bytes: ByteArray): zzbpy =
    zzbpy.zzg().zza("type.googleapis.com/$traitId").zzb(ByteString.copyFrom(bytes)).zzJ() as zzbpy

  companion object {
    const val SUPPORTED_TYPES_TRAIT = "home.internal.traits.SupportedTypesTrait"
    val TRAITS = setOf(SUPPORTED_TYPES_TRAIT, LocalInteractionDiscoveryTrait.ID)
    val INITIALIZE = LocalInteractionDiscoveryTrait.InitializeDiscoveryCommand.commandId
    const val NOT_FOUND = 5
  }
}
