/*
 * Sends automation create, validate, delete, list and deserialize requests for one structure to a
 * HomeAutomationClient, passing this repository's structureId with every request except
 * deserialization, and logging each request to the debug sink. The two shorter createAutomation
 * overloads pass an empty sessionId into the full overload. Deleting by Id looks the automation up
 * in the non-fetching automations flow and then uses the delete that takes an object. Listing
 * wraps the client's flow in StructureAutomationFlow, with this repository as its owner, and
 * exposes the result as a HomeObjectsFlow.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import com.google.home.Id
import com.google.home.asHomeObjectsFlow
import com.google.home.automation.Automation
import com.google.home.automation.BaseAutomation
import com.google.home.automation.HasAutomations
import com.google.home.automation.Node
import com.google.home.automation.ValidationIssue
import kotlinx.coroutines.flow.Flow

/** Implementation for [HasAutomations] that represents the manager for reading & updating Automation in a structure. */
internal class AutomationRepository(
  private val automationInteractionClient: HomeAutomationClient,
  internal val structureId: Id,
) : HasAutomations {

  override suspend fun createAutomation(automation: BaseAutomation): Automation {
    // Passes turnAutomationOnImmediately = false.
    return createAutomation(
      automation = automation,
      sessionId = "",
      turnAutomationOnImmediately = false,
    )
  }

  override suspend fun createAutomation(
    automation: BaseAutomation,
    turnAutomationOnImmediately: Boolean,
  ): Automation {
    return createAutomation(
      automation = automation,
      sessionId = "",
      turnAutomationOnImmediately = turnAutomationOnImmediately,
    )
  }

  override suspend fun createAutomation(
    automation: BaseAutomation,
    sessionId: String,
    turnAutomationOnImmediately: Boolean,
  ): Automation {
    AutomationSdkHolder.LOGGER.debugSink.log(
      "CreateAutomation request automation: %s, structureId: %s, sessionId: %s",
      automation,
      structureId,
      sessionId,
    )
    // The client's result is returned unchanged; also only logs it on the way out.
    return automationInteractionClient
      .createAutomation(
        automation = automation,
        structureId = structureId,
        sessionId = sessionId,
        turnAutomationOnImmediately = turnAutomationOnImmediately,
      )
      .also {
        AutomationSdkHolder.LOGGER.debugSink.log("CreateAutomation response automation: %s", it)
      }
  }

  override suspend fun validateNodes(
    nodes: List<Node>,
    turnAutomationOnImmediately: Boolean,
  ): List<ValidationIssue> {
    AutomationSdkHolder.LOGGER.debugSink.log(
      "validateNodes function call structureId: %s",
      structureId,
    )

    // Only structureId is added to the caller's arguments.
    return automationInteractionClient.validateNodes(
      nodes = nodes,
      structureId = structureId,
      turnAutomationOnImmediately = turnAutomationOnImmediately,
    )
  }

  override suspend fun deleteAutomation(automation: Automation) {
    // Only AutomationImpl instances are accepted here. Any other Automation implementation makes
    // this cast throw ClassCastException.
    val automationObjectId = (automation as AutomationImpl).automationObjectId

    AutomationSdkHolder.LOGGER.debugSink.log(
      "DeleteAutomation command request automationObjectId: %s, structureId: %s",
      automationObjectId,
      structureId,
    )
    automationInteractionClient.deleteAutomation(
      automationObjectId = automationObjectId,
      structureId = structureId,
    )
  }

  override suspend fun deleteAutomation(automationId: Id) {
    // An empty id is rejected before any lookup takes place.
    if (automationId.id.isEmpty()) {
      throw HomeException.invalidArgument("automationId must not be empty")
    }
    // A missing automation is only logged to the error sink, not thrown, so the call returns
    // normally without deleting anything. The elvis branch runs only when get yields null, because
    // a successful delete makes let return Unit.
    automations(fetch = false).get(automationId)?.let { automation -> deleteAutomation(automation) }
      ?: AutomationSdkHolder.LOGGER.errorSink.log(
        "Automation to delete does not exist: %s",
        automationId,
      )
  }

  /**
   * Same as automations(fetch = false).
   */
  override fun automations(): HomeObjectsFlow<Automation> = automations(fetch = false)

  override fun automations(fetch: Boolean): HomeObjectsFlow<Automation> {
    AutomationSdkHolder.LOGGER.debugSink.log(
      "Getting automations from GHP objects. structureId: %s",
      structureId,
    )
    // The fetch flag goes to the client unchanged, and the client's flow is not filtered by
    // structure.
    val homeGraphAutomationFlow = automationInteractionClient.automations(fetch)

    // Get home automations from HomeGraphAutomationFlow and filter by structureId.
    @Suppress("UNCHECKED_CAST")
    val flow = (StructureAutomationFlow(homeGraphAutomationFlow, this) as Flow<Set<Automation>>).asHomeObjectsFlow<Automation>()

    // The unchecked cast treats StructureAutomationFlow as a Flow of automation sets, so
    // asHomeObjectsFlow can wrap it.
    return flow
  }

  override suspend fun automationFromData(
    automationId: ByteArray,
    turnAutomationOnImmediately: Boolean,
  ): Automation {
    // The raw byte array goes through encode before logging, not the array itself.
    AutomationSdkHolder.LOGGER.debugSink.log(
      "automationFromData function call automationId: %s, structureId: %s",
      encode(automationId),
      structureId,
    )

    // structureId is only logged here and is not passed to the client.
    @Suppress("BanThreads")
    return automationInteractionClient.deserializeAutomation(automationId, turnAutomationOnImmediately)
  }
}
