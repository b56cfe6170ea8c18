package com.google.android.gms.internal.home

import com.google.home.Id
import com.google.home.automation.Automation
import com.google.home.automation.BaseAutomation
import com.google.home.automation.ValidationIssue

/** An automation saved in a structure, as the platform reported it. */
internal class AutomationImpl(
  private val automationId: String,
  val valid: Boolean,
  val running: Boolean,
  val manuallyExecutable: Boolean,
  val validationIssues: List<ValidationIssue>,
  val structureId: Id,
  val deviceId: String,
  val creatorAutomationId: Id,
  private val baseAutomation: BaseAutomation,
  private val deviceStore: HomeAutomationClient,
) : Automation, BaseAutomation by baseAutomation {
  override val id: Id
    get() = Id(automationId)

  /** The id of the automation's object in the home graph. */
  val automationObjectId: String
    get() = automationId

  fun getAutomationId(): String = automationId

  override suspend fun execute() = deviceStore.executeAutomation(this)

  override fun toString(): String = "Automation(id=$automationId, structureId=$structureId, $baseAutomation)"
}
