/*
 * Declares the mode select device type to MatterDeviceTypeFactory with ModeSelect as its listed
 * trait, and builds ModeSelectDevice instances. createType delegates to createModeSelectDevice,
 * which looks up ModeSelect metadata, feeds it to the caller's metadata function and wraps the
 * trait, event and parts providers.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

// A factory for ModeSelectDevice.
internal object ModeSelectDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0027"),
    false,
    listOf(ModeSelect),
  ) {

  @JvmStatic
  fun createModeSelectDevice(
    createMetadata: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): ModeSelectDevice {
    // If the provider has no ModeSelect metadata, listOfNotNull yields an empty list rather than a
    // null entry.
    val traits = listOfNotNull(traitProvider.metadata(ModeSelect))
    return ModeSelectDevice(
      createMetadata(traits),
      traitProvider,
      eventProvider,
      partsProvider,
      ModeSelectDevice.StandardTraits(traitProvider),
    )
  }

  public override fun createType(
    context: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = createModeSelectDevice(context, provider, events, parts)
}
