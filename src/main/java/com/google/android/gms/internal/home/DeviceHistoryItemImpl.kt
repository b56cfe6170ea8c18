/*
 * Holds one device history entry; the event is parsed and the device types are resolved through
 * the home manager's registry, each only on first read.
 */
package com.google.android.gms.internal.home

import com.google.home.DeviceHistoryItem
import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.Event
import com.google.home.Id
import com.google.home.automation.UnknownDeviceType
import java.time.Instant

internal class DeviceHistoryItemImpl(
  override val id: Id,
  override val timestamp: Instant,
  override val entityId: Id,
  override val entityName: String,
  override val eventId: Id,
  override val structureId: Id?,
  override val originalStructureName: String,
  override val roomId: Id?,
  override val originalRoomName: String,
  private val deviceTypeIds: Set<String>,
  private val parseEvent: () -> Event,
  private val homeManager: zzabl,
) : DeviceHistoryItem {
  override val event: Event by lazy { parseEvent() }
  override val types: Set<DeviceTypeFactory<out DeviceType>> by lazy {
    // Ids under home.internal.types are skipped, and an id the registry lacks becomes an
    // UnknownDeviceType factory, so {"x.Light", "home.internal.types.RootDevice"} with no Light
    // registered gives one unknown factory for x.Light.
    deviceTypeIds
      .filterNot { it.startsWith("home.internal.types") }
      .map { typeId ->
        homeManager.zzg().factoryRegistryProvider().getTypeOrNull(typeId)
          ?: UnknownDeviceType.UnknownDeviceTypeFactory(typeId)
      }
      .toSet()
  }
}
