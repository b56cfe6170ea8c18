/*
 * Builds CastingVideoPlayerDevice instances for device type id home.matter.0000.types.0023, which
 * declares thirteen traits, from OnOff through AccountLogin. createType delegates to
 * createCastingVideoPlayerDevice. That method looks up metadata for each declared trait and keeps
 * only the non-null results, in declaration order. It passes them to the caller's metadata builder
 * and combines that metadata with the three providers and a StandardTraits object built on the
 * same trait provider.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object CastingVideoPlayerDeviceFactory : MatterDeviceTypeFactory(
  Id("home.matter.0000.types.0023"),
  isUtilityType = false,
  traits = listOf(
        OnOff,
        MediaPlayback,
        KeypadInput,
        ContentLauncher,
        Messages,
        WakeOnLan,
        Channel,
        TargetNavigator,
        MediaInput,
        LowPower,
        AudioOutput,
        ApplicationLauncher,
        AccountLogin
      ),
) {
  public fun createCastingVideoPlayerDevice(
    metadataBuilder: ((List<Trait.TraitMetadata>) -> DeviceType.Metadata),
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): CastingVideoPlayerDevice {
    // There is one lookup per declared trait; a device lacking Messages and WakeOnLan yields
    // eleven entries, and the rest keep their declared order.
    val traitMetadata =
        listOfNotNull(
            traitProvider.metadata(
                OnOff
            ),
            traitProvider.metadata(
                MediaPlayback
            ),
            traitProvider.metadata(
                KeypadInput
            ),
            traitProvider.metadata(
                ContentLauncher
            ),
            traitProvider.metadata(
                Messages
            ),
            traitProvider.metadata(
                WakeOnLan
            ),
            traitProvider.metadata(
                Channel
            ),
            traitProvider.metadata(
                TargetNavigator
            ),
            traitProvider.metadata(
                MediaInput
            ),
            traitProvider.metadata(
                LowPower
            ),
            traitProvider.metadata(
                AudioOutput
            ),
            traitProvider.metadata(
                ApplicationLauncher
            ),
            traitProvider.metadata(
                AccountLogin
            )
        )
    val standardTraits = CastingVideoPlayerDevice.StandardTraits(
          traitProvider = traitProvider
        )
    // The builder runs after StandardTraits is created, but neither step uses the other's result.
    val typeMetadata = metadataBuilder(traitMetadata)
    return CastingVideoPlayerDevice(
      metadata = typeMetadata,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = standardTraits
    )
  }

  /**
   * This generic entry point returns exactly what createCastingVideoPlayerDevice returns.
   */
  override fun createType(
    metadataBuilder: ((List<Trait.TraitMetadata>) -> DeviceType.Metadata),
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): CastingVideoPlayerDevice = createCastingVideoPlayerDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
