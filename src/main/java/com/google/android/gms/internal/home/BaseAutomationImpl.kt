/*
 * Holds the fields of a BaseAutomation as immutable values that are fixed at construction. The
 * no-argument constructor gives an empty, active automation, and toString prints every field.
 */
package com.google.android.gms.internal.home

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.home.automation.AppManagedAutomationConfig
import com.google.home.automation.BaseAutomation
import com.google.home.automation.SequentialFlow

/** Implementation for [BaseAutomation]. */
internal class BaseAutomationImpl(
  override val name: String,
  override val description: String,
  override val isActive: Boolean,
  override val automationGraph: SequentialFlow?,
  override val maxExecutionCount: Int?,
  private val executionCount: Int?,
  @ShowFirstParty override val firstPartyClientMetadata: FirstPartyClientMetadata?,
  override val clientFeatureGroup: String?,
  override val automationSourceMetadata: AutomationSourceMetadata?,
  override val appManagedAutomationConfig: AppManagedAutomationConfig?,
) : BaseAutomation {

  /**
   * Empty name and description, isActive true, and every nullable field set to null.
   */
  constructor() : this("", "", true, null, null, null, null, null, null, null)

  /**
   * This is the only place executionCount can be read, because it is private and does not override
   * a BaseAutomation member.
   */
  @ShowFirstParty
  override fun toString() =
    "AutomationImpl(" +
      "name=$name, " +
      "description=$description, " +
      "isActive=$isActive, " +
      "automationGraph=$automationGraph, " +
      "maxExecutionCount=$maxExecutionCount, " +
      "executionCount=$executionCount, " +
      "firstPartyClientMetadata=$firstPartyClientMetadata, " +
      "clientFeatureGroup=$clientFeatureGroup, " +
      "automationSourceMetadata=$automationSourceMetadata, " +
      "appManagedAutomationConfig=$appManagedAutomationConfig" +
      ")"
}
