package com.google.home.google

import com.google.android.gms.internal.home.zzbql
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi

/** The platform trait of the history of what happened in a home. */
@OptIn(HomeExperimentalGenericApi::class)
class HomeHistory private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: HomeHistoryTrait.Attributes,
) : PlatformTrait(metadata, client), HomeHistoryTrait.Attributes by attributes {
  override val factory: TraitFactory<HomeHistory> = Companion

  /** The filters the history can be read with, by event type. */
  suspend fun getFilters(): List<HomeHistoryTrait.FilterSchema> =
    sendCommand(HomeHistoryTrait.GetFiltersCommand.commandId, HomeHistoryTrait.GetFiltersCommand.ResponseParser())

  /** A page of at most [pageSize] items that [filter] selects, from [pageToken] or the first. */
  suspend fun getHistory(filter: String, pageSize: Int, pageToken: zzbql?) =
    sendCommand(
      HomeHistoryTrait.GetHistoryCommand.commandId,
      HomeHistoryTrait.GetHistoryCommand.RequestPayload(filter, pageSize, pageToken?.zzo()),
      HomeHistoryTrait.GetHistoryCommand.ResponseParser(),
    )

  /** Deletes the history of the device [deviceId], or of the event types [eventTypeIds]. */
  suspend fun deleteHistory(structureIds: List<String>, deviceId: String?, eventTypeIds: List<String>) =
    sendCommand(
      HomeHistoryTrait.DeleteHistoryCommand.commandId,
      HomeHistoryTrait.DeleteHistoryCommand.RequestPayload(structureIds, deviceId, eventTypeIds),
    )

  companion object : TraitFactory<HomeHistory>(
    PlatformTraitFactory(
      HomeHistoryTrait.ID,
      HomeHistoryTrait.Attributes.Companion,
      mapOf(),
      ::HomeHistory,
      mapOf(),
      mapOf(
        HomeHistoryTrait.GetFiltersCommand.commandId to HomeHistoryTrait.GetFiltersCommand,
        HomeHistoryTrait.GetHistoryCommand.commandId to HomeHistoryTrait.GetHistoryCommand,
        HomeHistoryTrait.DeleteHistoryCommand.commandId to HomeHistoryTrait.DeleteHistoryCommand,
      ),
    )
  )
}
