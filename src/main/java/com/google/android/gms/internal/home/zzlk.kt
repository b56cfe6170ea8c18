/*
 * Holds editable values for an automation's name, description, active flag, flow graph and
 * execution limit, and forwards any Automation member not overridden here to the wrapped
 * automation.
 */
package com.google.android.gms.internal.home

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.home.automation.Automation
import com.google.home.automation.MutableAutomation
import com.google.home.automation.SequentialFlow

class zzlk(
  private val automation: Automation,
  override var name: String,
  override var description: String,
  override var isActive: Boolean,
  override var automationGraph: SequentialFlow?,
  override var maxExecutionCount: Int?,
) : MutableAutomation, Automation by automation {
  /**
   * Read once at construction, so every later zza call returns this captured value instead of
   * asking the wrapped automation again.
   */
  @ShowFirstParty private val zzg: FirstPartyClientMetadataProto? = automation.zza()

  override fun zza(): FirstPartyClientMetadataProto? = zzg
}
