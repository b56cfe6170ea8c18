/*
 * Declares the dehydrator device type with five traits and creates GoogleDehydratorDevice
 * instances. Two traits are standard Matter ones (OnOff, OperationalState). Three are from this
 * package (Cook, Timer, ExtendedOperationalState). createDehydratorDevice reads each trait's
 * metadata from the provider in declared order, and listOfNotNull discards nulls before
 * metadataBuilder runs. If Timer and Cook both lack metadata, for instance, three entries remain.
 * The same provider feeds the device, its GoogleTraits holder and its StandardTraits holder.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState

/** A factory for the Matter dehydrator device type (GoogleDehydratorDevice). */
internal object DehydratorDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0110"),
    false,
    listOf(
      OnOff,
      Cook,
      Timer,
      OperationalState,
      ExtendedOperationalState,
    ),
  ) {

  /** A Matter Dehydrator Device. */
  fun createDehydratorDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleDehydratorDevice =
    GoogleDehydratorDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(OnOff),
          traitProvider.metadata(Cook),
          traitProvider.metadata(Timer),
          traitProvider.metadata(OperationalState),
          traitProvider.metadata(ExtendedOperationalState),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleDehydratorDevice.GoogleTraits(traitProvider),
      GoogleDehydratorDevice.StandardTraits(traitProvider),
    )

  /**
   * Generic entry point that only forwards. Keep the constructor's trait list and the metadata
   * calls in createDehydratorDevice matched when either changes.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType =
    createDehydratorDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
