package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * Factory for creating instances of [BasicVideoPlayerDevice] within the Matter device framework.
 */
internal object BasicVideoPlayerDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.0000.types.0028"),
    isUtilityType = false,
    traits =
      listOf(
        OnOff.Companion,
        MediaPlayback.Companion,
        KeypadInput.Companion,
        Messages.Companion,
        WakeOnLan.Companion,
        Channel.Companion,
        TargetNavigator.Companion,
        MediaInput.Companion,
        LowPower.Companion,
        AudioOutput.Companion,
      ),
  ) {
  /**
   * Creates a [BasicVideoPlayerDevice] instance.
   *
   * @param metadataBuilder Builds the device type metadata from the available trait metadata.
   * @param traitProvider Provides access to device traits.
   * @param eventProvider Provides access to device events.
   * @param partsProvider Provides access to device parts.
   * @return A new [BasicVideoPlayerDevice] instance.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): BasicVideoPlayerDevice {
    // listOfNotNull drops every trait whose metadata comes back null, so metadataBuilder sees only
    // the traits that are present, and an empty list when none are. Keep these entries in step
    // with standardCompositions and in the same order.
    val traits =
      listOfNotNull(
        traitProvider.metadata(OnOff.Companion),
        traitProvider.metadata(MediaPlayback.Companion),
        traitProvider.metadata(KeypadInput.Companion),
        traitProvider.metadata(Messages.Companion),
        traitProvider.metadata(WakeOnLan.Companion),
        traitProvider.metadata(Channel.Companion),
        traitProvider.metadata(TargetNavigator.Companion),
        traitProvider.metadata(MediaInput.Companion),
        traitProvider.metadata(LowPower.Companion),
        traitProvider.metadata(AudioOutput.Companion),
      )
    // StandardTraits receives the whole provider, not the filtered list above, so it is not
    // limited to the traits collected there.
    return BasicVideoPlayerDevice(
      standardTraits = BasicVideoPlayerDevice.StandardTraits(traitProvider),
      metadata = metadataBuilder(traits),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
    )
  }
}
