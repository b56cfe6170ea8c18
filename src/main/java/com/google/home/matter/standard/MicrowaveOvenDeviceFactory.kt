/*
 * Declares the microwave oven device type to MatterDeviceTypeFactory with eight listed traits,
 * five from this package and Cook, Timer and ExtendedModeSelect from com.google.home.google.
 * createType delegates to createMicrowaveOvenDevice, which gathers whichever of those traits the
 * provider has metadata for, builds device metadata from them, and wraps the providers with
 * separate Google and standard trait accessors.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.Cook
import com.google.home.google.ExtendedModeSelect
import com.google.home.google.Timer
import com.google.home.matter.MatterDeviceTypeFactory

// A factory for MicrowaveOvenDevice.
internal object MicrowaveOvenDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0079"),
    false,
    listOf(MicrowaveOvenMode, MicrowaveOvenControl, OperationalState, Identify, FanControl, Cook, Timer, ExtendedModeSelect),
  ) {

  @JvmStatic
  fun createMicrowaveOvenDevice(
    createMetadata: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): MicrowaveOvenDevice {
    // listOfNotNull skips traits the provider returns null for, so with only Identify and Timer
    // present the list has two entries, kept in this declared order.
    val traits = listOfNotNull(
      traitProvider.metadata(MicrowaveOvenMode),
      traitProvider.metadata(MicrowaveOvenControl),
      traitProvider.metadata(OperationalState),
      traitProvider.metadata(Identify),
      traitProvider.metadata(FanControl),
      traitProvider.metadata(Cook),
      traitProvider.metadata(Timer),
      traitProvider.metadata(ExtendedModeSelect)
    )
    // GoogleTraits comes before StandardTraits here, matching the constructor's parameter order.
    return MicrowaveOvenDevice(
      createMetadata(traits),
      traitProvider,
      eventProvider,
      partsProvider,
      MicrowaveOvenDevice.GoogleTraits(traitProvider),
      MicrowaveOvenDevice.StandardTraits(traitProvider)
    )
  }

  /**
   * context is the metadata builder and provider the trait source, passed in that order.
   */
  public override fun createType(
    context: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = createMicrowaveOvenDevice(context, provider, events, parts)
}
