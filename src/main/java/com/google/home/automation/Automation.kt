package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.android.gms.internal.home.FirstPartyClientMetadataProto
import com.google.home.HasId
import com.google.home.HomeException

/** An automation saved in a structure. */
public interface Automation : BaseAutomation, HasId {
  /** Runs the automation now, as its manual starter would. */
  @Throws(HomeException::class)
  public suspend fun execute()

  /** The metadata a first-party client attached to the automation. */
  @ShowFirstParty public fun zza(): FirstPartyClientMetadataProto? = firstPartyClientMetadata
}
