/*
 * Adds history reads and deletes to devices and structures, sending each call through a
 * StructureHistoryManager built from the structure's home manager, id and page size. Device calls
 * first look up the device's structure and throw a not-found HomeException if it has none. Device
 * history is then filtered or deleted by the device id, while structure deletion targets a list of
 * event type ids.
 */
package com.google.home

import com.google.android.gms.internal.home.StructureImpl
import com.google.android.gms.internal.home.StructureHistoryManager
import com.google.home.annotation.HomeExperimentalApi

@HomeExperimentalApi
@Throws(HomeException::class)
public suspend fun HomeDevice.deleteHistory() {
  // Ensure device is part of a valid structure
  val structure = structure() ?: throw HomeException.notFound("Device $this does not have a structure.")

  val historyManager = structure.getHistoryManagerImpl()
  // eventTypeIds keeps its default value
  historyManager.deleteHistory(id)
}

@HomeExperimentalApi
@Throws(HomeException::class)
public suspend fun HomeDevice.getHistoryItems(pageSize: Int = 20): HistoryItemsPage {
  // Ensure device is part of a valid structure
  val structure = structure() ?: throw HomeException.notFound("Device $this does not have a structure.")

  // Asks for history filtered to this device's id only, with pages of pageSize items (20 by
  // default).
  return structure.getHistoryManager(pageSize).getHistory(arrayOf(IdFilter(id)))
}

/**
 * The cast always holds because getHistoryManager builds a StructureHistoryManager, which exposes
 * deleteHistory.
 */
@HomeExperimentalApi
private fun Structure.getHistoryManagerImpl() =
  getHistoryManager() as StructureHistoryManager

/**
 * This Structure must be a StructureImpl; any other implementation fails the cast with a
 * ClassCastException.
 */
@HomeExperimentalApi
public fun Structure.getHistoryManager(pageSize: Int = 20): HistoryManager = StructureHistoryManager((this as StructureImpl).homeManager, (this as StructureImpl).id, pageSize)

@HomeExperimentalApi
@Throws(HomeException::class)
public suspend fun Structure.deleteHistory(eventTypeIds: List<String>) {
  val structure = this
  // The object id keeps its default value
  structure.getHistoryManagerImpl().deleteHistory(eventTypeIds = eventTypeIds)
}
