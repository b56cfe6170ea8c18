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
import java.util.Base64
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The automation calls of the home manager for a structure: validation, creation, listing,
 * execution and deletion of automations, and the suggestions with the feedback on them.
 * Automations travel to the platform as the automation record message, which its converter
 * (zzme) writes; neither is in the build yet, so the calls that need the platform fail with
 * unimplemented after the local checks.
 */
class HomeAutomationClient(val homeManager: zzabl) {
  suspend fun zzi(structureId: Id, key: String): Set<AutomationSuggestion> = throw unavailable("Automation suggestions of $structureId")

  suspend fun zzj(structureId: Id, suggestionId: String): Boolean = throw unavailable("Automation suggestions of $structureId")

  suspend fun zzk(structureId: Id, suggestionId: String): Boolean = throw unavailable("Automation suggestions of $structureId")

  suspend fun zzl(structureId: Id, suggestionId: String): Boolean = throw unavailable("Automation suggestions of $structureId")

  suspend fun validateNodes(
    nodes: List<Node>,
    structureId: Id,
    turnAutomationOnImmediately: Boolean,
  ): List<ValidationIssue> = GraphValidator.validate(SequentialFlow(nodes))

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
    throw unavailable("Creating automation ${automation.name} in $structureId")
  }

  suspend fun deleteAutomation(automationObjectId: String, structureId: Id): Unit =
    throw unavailable("Deleting automation $automationObjectId of $structureId")

  suspend fun deserializeAutomation(automationId: ByteArray, turnAutomationOnImmediately: Boolean): Automation =
    throw unavailable("Reading automation ${encode(automationId)}")

  fun automations(fetch: Boolean): Flow<Set<Automation>> = flow { throw unavailable("Listing automations") }

  internal suspend fun executeAutomation(automation: AutomationImpl): Unit =
    throw unavailable("Executing automation ${automation.automationObjectId}")

  private fun unavailable(what: String) =
    HomeException.unimplemented("$what needs the automation record message and its converter (zzme), not built yet")
}

/** [bytes] as Base64 text, for logs. */
internal fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
