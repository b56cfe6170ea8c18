// Stands in for the platform's automation service (the platform service is a host program that
// can't be had): creates automations in the HomeModel from the records the client sends, serves
// them as automation objects, deletes them, and runs one by doing its actions on the model. An
// Assistant "ok Google" action records its phrase on the target device; other actions are refused.
// Validating a draft reports, by kind, the actions it could not run: an unknown device, or a
// command or attribute update other than "ok Google".
// A structure's suggestions are computed from its devices: for each device with the OnOff trait, a
// manual automation that turns it off. The user's feedback on a suggestion (like, dislike, cleared)
// is kept in the structure and answered in the suggestion's metadata.
package platform

import com.google.android.gms.internal.home.IssueDetailsMessage
import com.google.android.gms.internal.home.IssueEntityCandidateMessage
import com.google.android.gms.internal.home.IssueEntityMessage
import com.google.android.gms.internal.home.IssueSeverity
import com.google.android.gms.internal.home.SuggestionProto
import com.google.android.gms.internal.home.AutomationRecordProto
import com.google.android.gms.internal.home.AutomationNodeProto
import com.google.android.gms.internal.home.AutomationExecutionProto
import com.google.android.gms.internal.home.zzbpy
import com.google.android.gms.internal.home.zzbrq
import com.google.android.gms.internal.home.zzbvy
import com.google.android.gms.internal.home.zzbwb
import com.google.android.gms.internal.home.ValidationIssueMessage
import com.google.android.gms.internal.home.CommandResponseProto
import com.google.android.gms.internal.home.zzmy
import com.google.home.HasId
import com.google.home.Id
import com.google.home.automation.Command
import com.google.home.automation.UnknownDeviceType
import com.google.home.automation.automation
import com.google.home.automation.FeatureNotAvailable
import com.google.home.google.AssistantFulfillmentTrait
import com.google.home.google.AutomationEntityTrait
import com.google.home.google.AutomationExecutionTrait
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OnOffTrait
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import com.google.protobuf.ByteString

class AutomationService(private val model: HomeModel) {
  fun handles(commandId: String): Boolean = commandId in setOf(CREATE, VALIDATE, DELETE, EXECUTE, SUGGESTIONS, FEEDBACK)

  /** Runs the automation command [commandId] on the object [objectId]; call holding the model's lock. */
  fun command(objectId: String, commandId: String, payload: ByteArray): CommandResponseProto {
    val answer = CommandResponseProto.zzg().zza(objectId)
    when (commandId) {
      CREATE -> {
        if (model.structures.none { it.id == objectId }) return answer.zzc(error(NOT_FOUND, "No structure $objectId")).zzJ() as CommandResponseProto
        val sent = zzbrq.zzaq(AutomationRecordProto::class.java).zzb(payload) as AutomationRecordProto
        val id = "automation-${model.automations.size + 1}"
        val manual = nodes(sent.zzf().zza().zza()).any { it.zzF() == MANUAL_STARTER }
        val record = sent.toBuilder().zza(id).zzb(objectId).zzq(true).zzr(manual).zzJ() as AutomationRecordProto
        model.automations += HomeModel.Automation(id, objectId, record.zzc(), record.zzac())
        answer.zzb(any(AutomationEntityTrait.ID, record.zzac()))
      }
      VALIDATE -> {
        if (model.structures.none { it.id == objectId }) return answer.zzc(error(NOT_FOUND, "No structure $objectId")).zzJ() as CommandResponseProto
        val sent = zzbrq.zzaq(AutomationRecordProto::class.java).zzb(payload) as AutomationRecordProto
        val issues = nodes(sent.zzf().zza().zza()).filter { it.zzF() == ACTION }.mapNotNull { issue(it) }
        answer.zzb(any(AutomationEntityTrait.ID, (sent.toBuilder().zzf(issues).zzJ() as AutomationRecordProto).zzac()))
      }
      SUGGESTIONS -> {
        val structure = model.structures.find { it.id == objectId } ?: return answer.zzc(error(NOT_FOUND, "No structure $objectId")).zzJ() as CommandResponseProto
        answer.zzb(any(SUGGESTIONS, suggestions(structure)))
      }
      FEEDBACK -> {
        val structure = model.structures.find { it.id == objectId } ?: return answer.zzc(error(NOT_FOUND, "No structure $objectId")).zzJ() as CommandResponseProto
        val sent = SuggestionProto.parseFrom(payload)
        val id = sent.suggestionId
        if (suggested(structure).none { suggestionId(it) == id }) {
          return answer.zzc(error(NOT_FOUND, "No suggestion $id in $objectId")).zzJ() as CommandResponseProto
        }
        when (val feedback = sent.suggestionMetadata.zzi().zza()) {
          NO_FEEDBACK -> structure.suggestionFeedback.remove(id)
          else -> structure.suggestionFeedback[id] = feedback
        }
      }
      DELETE -> if (!model.automations.removeIf { it.id == objectId }) return answer.zzc(error(NOT_FOUND, "No automation $objectId")).zzJ() as CommandResponseProto
      EXECUTE -> {
        val automation = model.automations.find { it.id == objectId } ?: return answer.zzc(error(NOT_FOUND, "No automation $objectId")).zzJ() as CommandResponseProto
        val record = zzbrq.zzaq(AutomationRecordProto::class.java).zzb(automation.record) as AutomationRecordProto
        for (node in nodes(record.zzf().zza().zza()).filter { it.zzF() == ACTION }) {
          val problem = run(node)
          if (problem != null) return answer.zzc(error(UNIMPLEMENTED, problem)).zzJ() as CommandResponseProto
        }
        automation.executions++
      }
    }
    return answer.zzc(zzbvy.zzh()).zzJ() as CommandResponseProto
  }

  /** The automation object with its record and its execution state. */
  fun objectOf(automation: HomeModel.Automation, traitIds: Collection<String>): zzbwb {
    val result = zzbwb.zzh().zza(automation.id)
    if (AutomationEntityTrait.ID in traitIds) result.zzb(any(AutomationEntityTrait.ID, automation.record))
    if (AutomationExecutionTrait.ID in traitIds) {
      result.zzb(any(AutomationExecutionTrait.ID, AutomationExecutionProto.zzd().zza(false).zzb(automation.executions).zzJ().toByteArray()))
    }
    return result.zzJ() as zzbwb
  }

  /**
   * The suggestions of [structure], written as the suggestion list message (1 suggestions), each
   * suggestion as 1 its id, 2 its metadata (1 rank, 2 types, 3 source, 4 name, 5 description, 7
   * details: 1 the user's feedback) and 3 the automation's record.
   */
  private fun suggestions(structure: HomeModel.Structure): ByteArray =
    message {
      suggested(structure)
        .forEachIndexed { index, device ->
          val name = "Spegni ${device.name}"
          val draft = automation {
            this.name = name
            sequential {
              manualStarter()
              action(object : HasId { override val id = Id(device.id) }, UnknownDeviceType.UnknownDeviceTypeFactory(device.types.first())) {
                command(Command(OnOff, "$ON_OFF.Off", emptyMap()))
              }
            }
          }
          val record = AutomationRecordProto.zzs().zzb(structure.id).zzc(name).zze(zzmy.zzB(draft.automationGraph)).zzJ() as AutomationRecordProto
          val metadata = message {
            writeInt32(1, index + 1)
            writeEnum(2, EFFICIENCY)
            writeEnum(3, STATIC_CURATED)
            writeString(4, name)
            writeString(5, "Spegne ${device.name} quando lo chiedi")
            structure.suggestionFeedback[suggestionId(device)]?.let { feedback -> writeByteArray(7, message { writeEnum(1, feedback) }) }
          }
          writeByteArray(1, message {
            writeString(1, suggestionId(device))
            writeByteArray(2, metadata)
            writeByteArray(3, record.zzac())
          })
        }
    }

  /** The devices of [structure] that a suggestion turns off: those with OnOff. */
  private fun suggested(structure: HomeModel.Structure): List<HomeModel.Device> =
    model.devices.filter { device -> structure.rooms.any { it.name == device.room } && ON_OFF in device.traits }

  private fun suggestionId(device: HomeModel.Device) = "suggestion-${device.id}"

  private fun message(write: CodedOutputStream.() -> Unit): ByteArray =
    ByteArrayOutputStream().also { bytes -> CodedOutputStream.newInstance(bytes).apply(write).flush() }.toByteArray()

  /** Does an action's command on its device; a reason when it cannot. */
  private fun run(node: AutomationNodeProto): String? {
    val target = node.zzn()
    val device = model.devices.find { it.id == target.zzb().zza() } ?: return "No device ${target.zzb().zza()}"
    if (target.zzh() != AssistantFulfillmentTrait.OkGoogleCommand.commandId) return "Unsupported action ${target.zzh()}"
    val query = target.zzk().firstOrNull { it.zzj() && it.zza().toUInt() == QUERY.tag }?.zzd()?.zzi()
      ?: return "No query in ${target.zzh()}"
    device.phrases += query
    return null
  }

  /** The issue that keeps [run] from doing an action, or null when it can. */
  private fun issue(node: AutomationNodeProto): ValidationIssueMessage? {
    val target = node.zzn()
    val device = model.devices.find { it.id == target.zzb().zza() }
    val unsupported = { id: String ->
      IssueEntityCandidateMessage.newBuilder().zza(id).zzb(listOf(FeatureNotAvailable().reason))
        .zzc(device!!.id).zzd(device.types.firstOrNull() ?: "").zzJ()
    }
    val details = IssueDetailsMessage.newBuilder()
    when {
      device == null -> details.set40(IssueEntityMessage.newBuilder().zza(target.zzb().zza()).zzc(DOES_NOT_EXIST).zzJ())
      target.zzj() == UPDATE -> details.set45(unsupported(target.zzf()))
      target.zzh() != AssistantFulfillmentTrait.OkGoogleCommand.commandId -> details.set41(unsupported(target.zzh()))
      else -> return null
    }
    return ValidationIssueMessage.newBuilder().zza(node.zza()).zzc(IssueSeverity.ERROR).zzd(details.zzJ()).zzJ()
  }

  /** The nodes and, in order, the nodes inside the flows among them. */
  private fun nodes(nodes: List<AutomationNodeProto>): List<AutomationNodeProto> =
    nodes.flatMap { node ->
      listOf(node) + when (node.zzF()) {
        SEQUENTIAL -> nodes(node.zzc().zza())
        PARALLEL -> nodes(node.zzd().zza())
        SELECT -> nodes(node.zzf().zza())
        else -> emptyList()
      }
    }

  private fun error(code: Int, message: String): zzbvy = zzbvy.zzi().zza(code).zzb(message).zzJ() as zzbvy

  private fun any(traitId: String, bytes: ByteArray): zzbpy =
    zzbpy.zzg().zza("type.googleapis.com/$traitId").zzb(ByteString.copyFrom(bytes)).zzJ() as zzbpy

  companion object {
    const val TYPE = "home.internal.types.Automation"
    val TRAITS = setOf(AutomationEntityTrait.ID, AutomationExecutionTrait.ID)
    const val CREATE = "${AutomationEntityTrait.ID}.CreateAutomation"
    const val DELETE = "${AutomationEntityTrait.ID}.DeleteAutomation"
    const val VALIDATE = "${AutomationEntityTrait.ID}.ValidateAutomation"
    const val EXECUTE = "${AutomationExecutionTrait.ID}.ExecuteAutomation"
    const val SUGGESTIONS = "${AutomationEntityTrait.ID}.ListAutomationSuggestions"
    const val FEEDBACK = "${AutomationEntityTrait.ID}.SetAutomationSuggestionFeedback"
    // A suggestion's feedback number when the user has given none (or cleared it).
    const val NO_FEEDBACK = 0
    val ON_OFF = OnOffTrait.id.traitId
    // A suggestion's type and source numbers: efficiency, curated.
    const val EFFICIENCY = 3
    const val STATIC_CURATED = 2
    val QUERY = AssistantFulfillmentTrait.OkGoogleCommand.OkGoogleCommandRequest.CommandFields.query
    // Node kinds as AutomationNodeProto.zzF() gives them.
    const val SEQUENTIAL = 1
    const val PARALLEL = 2
    const val SELECT = 3
    const val MANUAL_STARTER = 5
    const val ACTION = 9
    // A target's kind as NodeTargetProto.zzj() gives it: an attribute update.
    const val UPDATE = 4
    // The reason of an invalid entity: it does not exist.
    const val DOES_NOT_EXIST = 1
    const val NOT_FOUND = 5
    const val UNIMPLEMENTED = 12
  }
}
