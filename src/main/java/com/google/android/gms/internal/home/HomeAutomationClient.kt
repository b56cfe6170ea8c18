package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.Id
import com.google.home.automation.Automation
import com.google.home.automation.AutomationSuggestion
import com.google.home.automation.BaseAutomation
import com.google.home.automation.GraphValidator
import com.google.home.automation.Node
import com.google.home.automation.SequentialFlow
import com.google.home.automation.ValidationIssue
import com.google.home.automation.ValidationIssueSeverity
import com.google.home.google.AutomationEntityTrait
import com.google.home.google.AutomationExecutionTrait
import com.google.home.google.EmptyPlatformTraitPayload
import com.google.home.google.NoOpParser
import com.google.home.google.Parser
import com.google.home.google.PlatformTraitPayload
import com.google.nest.platform.mesh.interaction.DeviceTarget
import com.google.nest.platform.mesh.interaction.zzq
import java.util.Base64
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The automation calls of the home manager for a structure: validation, creation, listing,
 * execution and deletion of automations, and the suggestions with the feedback on them.
 * Automations travel to the platform as the automation record (AutomationRecordProto) carried by the automation
 * objects' AutomationEntityTrait; the graph in it is written by zzme and read back by zzmy.
 * The create, validate, delete, execute, suggestions and feedback command names are not published: this
 * file names them after the traits' ids.
 */
class HomeAutomationClient(val homeManager: zzabl) {
  /** The structure's automation suggestions, as the platform answers them. */
  suspend fun zzi(structureId: Id, key: String): Set<AutomationSuggestion> {
    val answer = ObjectInteractionClient(structureId, AutomationEntityTrait.ID, interactionClient())
      .sendCommand(SUGGESTIONS, EmptyPlatformTraitPayload(), SuggestionsParser)
    return answer.suggestionsList.mapTo(mutableSetOf()) { AutomationSuggestionMapper().toAutomationSuggestion(it, homeManager) }
  }

  suspend fun zzj(structureId: Id, suggestionId: String): Boolean = feedback(structureId, suggestionId, LIKE)

  suspend fun zzk(structureId: Id, suggestionId: String): Boolean = feedback(structureId, suggestionId, DISLIKE)

  suspend fun zzl(structureId: Id, suggestionId: String): Boolean = feedback(structureId, suggestionId, NO_FEEDBACK)

  /**
   * Sends the user's feedback on the suggestion to the structure: the suggestion with its id and,
   * in its metadata's details (SuggestionDetailsProto), the feedback. True once the platform has taken it.
   */
  private suspend fun feedback(structureId: Id, suggestionId: String, feedback: Int): Boolean {
    val suggestion = SuggestionProto.newBuilder()
      .setSuggestionId(suggestionId)
      .setSuggestionMetadata(SuggestionMetadataProto.zzl().zza(SuggestionDetailsProto.zzc().zza(feedback).zzJ()).zzJ() as SuggestionMetadataProto)
      .zzJ()
    val payload = object : PlatformTraitPayload<SuggestionProto> {
      override val payload: SuggestionProto = suggestion
      override val payloadParser: Parser<SuggestionProto> = SuggestionParser
    }
    ObjectInteractionClient(structureId, AutomationEntityTrait.ID, interactionClient())
      .sendCommand(FEEDBACK, payload, NoOpParser())
    return true
  }

  /**
   * The graph's own issues; when none of them is an error, the platform checks the graph for the
   * structure and its issues follow, by kind.
   */
  suspend fun validateNodes(
    nodes: List<Node>,
    structureId: Id,
    turnAutomationOnImmediately: Boolean,
  ): List<ValidationIssue> {
    val graph = SequentialFlow(nodes)
    val own = GraphValidator.validate(graph)
    if (own.any { it.severity == ValidationIssueSeverity.ERROR }) return own
    val checked = command(structureId.id, AutomationEntityTrait.ID, VALIDATE, AutomationRecordProto.zzs().zzb(structureId.id).zze(zzmy.zzB(graph)).zzJ())
    return own + converter().zzd(checked.zza(), "", AutomationEntityTrait.AttributesImpl(checked), NOT_RUNNING, homeManager as zzabf).validationIssues
  }

  /** A draft whose graph has issues of severity ERROR is refused before anything is sent. */
  suspend fun createAutomation(
    automation: BaseAutomation,
    structureId: Id,
    sessionId: String,
    turnAutomationOnImmediately: Boolean,
  ): Automation {
    val graph = automation.automationGraph
      ?: throw HomeException.invalidArgument("Automation ${automation.name} has no graph")
    val errors = validateNodes(graph.nodes, structureId, turnAutomationOnImmediately)
      .filter { it.severity == ValidationIssueSeverity.ERROR }
    if (errors.isNotEmpty()) {
      throw HomeException.invalidArgument(
        "Automation ${automation.name} is not valid: " + errors.joinToString { it.issueType.name }
      )
    }
    val record = AutomationRecordProto.zzs()
      .zzb(structureId.id)
      .zzc(automation.name)
      .zzd(automation.description)
      .zze(zzmy.zzB(graph))
      .zzo(if (automation.isActive || turnAutomationOnImmediately) AutomationEntityTrait.ACTIVE else INACTIVE)
      .zzg(automation.firstPartyClientMetadata?.let { converter().zzc(it) } ?: emptyMap())
    automation.maxExecutionCount?.let { record.zzk(zzaip.zzc().zza(it).zzJ()) }
    automation.clientFeatureGroup?.let { record.zzj(it) }
    automation.automationSourceMetadata?.let { record.zzl(it) }
    automation.appManagedAutomationConfig?.let { record.zzm(zzmy.zzA(it)) }
    val created = command(structureId.id, AutomationEntityTrait.ID, CREATE, record.zzJ())
    // The platform answers with the record it stored; the automation keeps the draft's content.
    return AutomationImpl(created.zza(), created.zzy(), false, created.zzz(), emptyList(), structureId, "",
      Id(created.zzj()), automation, this)
  }

  suspend fun deleteAutomation(automationObjectId: String, structureId: Id) {
    command(automationObjectId, AutomationEntityTrait.ID, DELETE, AutomationRecordProto.zzs().zzb(structureId.id).zzJ())
  }

  suspend fun deserializeAutomation(automationId: ByteArray, turnAutomationOnImmediately: Boolean): Automation {
    val record = AutomationRecordProto.zzt(automationId)
    return converter().zzd(record.zza(), "", AutomationEntityTrait.AttributesImpl(record), NOT_RUNNING, homeManager as zzabf)
  }

  /** The automation objects of the home, read once. */
  fun automations(fetch: Boolean): Flow<Set<Automation>> = flow {
    val client = interactionClient()
    val objects = client.readObjects(DeviceTarget(filters = listOf(zzq(AutomationEntityTrait.ID))), emptyList())
    emit(
      objects.mapTo(mutableSetOf()) { data ->
        val traits = data.zzb()
        val entity = AutomationEntityTrait.Attributes.parseFrom(Base64Codec.decode(traits.getValue(AutomationEntityTrait.ID)!!.value()))
        val execution = traits[AutomationExecutionTrait.ID]
          ?.let { AutomationExecutionTrait.Attributes.parseFrom(Base64Codec.decode(it.value())) } ?: NOT_RUNNING
        converter().zzd(data.zza(), "", entity, execution, homeManager as zzabf)
      }
    )
  }

  internal suspend fun executeAutomation(automation: AutomationImpl) {
    ObjectInteractionClient(Id(automation.automationObjectId), AutomationExecutionTrait.ID, interactionClient())
      .sendCommand(EXECUTE, EmptyPlatformTraitPayload(), NoOpParser())
  }

  /** Sends [record] in the command [commandId] of [traitId] on the object and parses the record answered. */
  private suspend fun command(objectId: String, traitId: String, commandId: String, record: AutomationRecordProto): AutomationRecordProto {
    val payload = object : PlatformTraitPayload<AutomationEntityTrait.Attributes> {
      override val payload: AutomationEntityTrait.Attributes = AutomationEntityTrait.AttributesImpl(record)
      override val payloadParser: Parser<AutomationEntityTrait.Attributes> = AutomationEntityTrait.Attributes
    }
    val answer = ObjectInteractionClient(Id(objectId), traitId, interactionClient())
      .sendCommand(commandId, payload, AutomationEntityTrait.Attributes)
    return (answer as AutomationEntityTrait.AttributesImpl).record
  }

  private fun interactionClient(): InteractionClient =
    homeManager.zzf().value as InteractionClient? ?: throw HomeException.apiNotConnected("Automations need the interaction client")

  /** The converter of automation records, keeping first-party metadata under its key. */
  private fun converter() = zzmy(FIRST_PARTY_CLIENT_METADATA, emptyMap(), emptyMap<Any, Any>(), false)

  /** The suggestions a structure's suggestions command answers. */
  private object SuggestionsParser : Parser<SuggestionListMessage> {
    override fun parseFrom(byteArray: ByteArray): SuggestionListMessage = SuggestionListMessage.parseFrom(byteArray)

    override fun encode(payload: SuggestionListMessage): ByteArray = payload.zzac()
  }

  /** A suggestion, as the feedback command carries it. */
  private object SuggestionParser : Parser<SuggestionProto> {
    override fun parseFrom(byteArray: ByteArray): SuggestionProto = SuggestionProto.parseFrom(byteArray)

    override fun encode(payload: SuggestionProto): ByteArray = payload.zzac()
  }

  private companion object {
    const val CREATE = "${AutomationEntityTrait.ID}.CreateAutomation"
    const val DELETE = "${AutomationEntityTrait.ID}.DeleteAutomation"
    const val VALIDATE = "${AutomationEntityTrait.ID}.ValidateAutomation"
    const val EXECUTE = "${AutomationExecutionTrait.ID}.ExecuteAutomation"
    const val SUGGESTIONS = "${AutomationEntityTrait.ID}.ListAutomationSuggestions"
    const val FEEDBACK = "${AutomationEntityTrait.ID}.SetAutomationSuggestionFeedback"
    // The user's feedback on a suggestion as SuggestionDetailsProto carries it.
    const val NO_FEEDBACK = 0
    const val LIKE = 1
    const val DISLIKE = 2
    const val INACTIVE = 2
    const val FIRST_PARTY_CLIENT_METADATA = "first_party_client_metadata"
    val NOT_RUNNING: AutomationExecutionTrait.Attributes = AutomationExecutionTrait.AttributesImpl(false, null)
  }
}

/** [bytes] as Base64 text, for logs. */
internal fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
