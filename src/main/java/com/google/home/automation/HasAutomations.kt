package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import com.google.home.Id

/** An object, e.g. a structure, that holds automations. */
public interface HasAutomations {
  /** Saves [automation] and returns it as saved. Validation errors are thrown. */
  @Throws(HomeException::class)
  public suspend fun createAutomation(automation: BaseAutomation): Automation

  @Throws(HomeException::class)
  public suspend fun createAutomation(
    automation: BaseAutomation,
    turnAutomationOnImmediately: Boolean,
  ): Automation

  @ShowFirstParty
  @Throws(HomeException::class)
  public suspend fun createAutomation(
    automation: BaseAutomation,
    sessionId: String,
    turnAutomationOnImmediately: Boolean,
  ): Automation

  /** Returns the issues that validation finds in [nodes]; empty when there are none. */
  @Throws(HomeException::class)
  public suspend fun validateNodes(
    nodes: List<Node>,
    turnAutomationOnImmediately: Boolean,
  ): List<ValidationIssue>

  @Throws(HomeException::class) public suspend fun deleteAutomation(automation: Automation)

  @Throws(HomeException::class) public suspend fun deleteAutomation(automationId: Id)

  /** The automations, as they change. */
  public fun automations(): HomeObjectsFlow<Automation>

  @ShowFirstParty public fun automations(fetch: Boolean): HomeObjectsFlow<Automation>

  @ShowFirstParty
  @Throws(HomeException::class)
  public suspend fun automationFromData(
    automationId: ByteArray,
    turnAutomationOnImmediately: Boolean,
  ): Automation
}
