/*
 * Declares the control panel device type with three traits and builds GoogleControlPanelDevice
 * objects. The traits are BuildingManagement, ElevatorControl and ParkingLocation, all referenced
 * from this package. createControlPanelDevice collects their metadata in that order, dropping
 * nulls, and passes the list to metadataBuilder. With one trait missing, for example, the list has
 * two entries. No standard Matter trait is listed, so only a GoogleTraits holder is built, sharing
 * the device's provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** A factory for the Matter control panel device type (GoogleControlPanelDevice). */
internal object ControlPanelDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.010f"),
    false,
    listOf(
      BuildingManagement,
      ElevatorControl,
      ParkingLocation,
    ),
  ) {

  /** A Matter Control Panel Device. */
  fun createControlPanelDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleControlPanelDevice =
    GoogleControlPanelDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(BuildingManagement),
          traitProvider.metadata(ElevatorControl),
          traitProvider.metadata(ParkingLocation),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleControlPanelDevice.GoogleTraits(traitProvider),
    )

  /**
   * Delegates to createControlPanelDevice, so both paths yield identical devices.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType =
    createControlPanelDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
