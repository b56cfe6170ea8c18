package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.android.gms.internal.home.AutomationSourceMetadata
import com.google.android.gms.internal.home.FirstPartyClientMetadata

/** An automation's content, saved or not; [automation] builds one. */
public interface BaseAutomation {
  public val name: String
  public val description: String
  public val isActive: Boolean
  /** The nodes of the automation, run one after the other. */
  public val automationGraph: SequentialFlow?
  public val maxExecutionCount: Int?
  @ShowFirstParty public val firstPartyClientMetadata: FirstPartyClientMetadata?
  public val clientFeatureGroup: String?
  public val automationSourceMetadata: AutomationSourceMetadata?
  public val appManagedAutomationConfig: AppManagedAutomationConfig?
}
