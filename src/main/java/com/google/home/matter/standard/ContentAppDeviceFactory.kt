/*
 * Assembles a ContentAppDevice for type id home.matter.0000.types.0024 from whichever traits a
 * provider exposes. The superclass receives the full list of eleven trait factories.
 * createContentAppDevice asks the provider for metadata on each of them, drops the ones it lacks,
 * and hands the rest to the caller's metadata builder. createType is the generic entry point and
 * simply delegates, so both paths produce the same device.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedApplicationLauncher
import com.google.home.google.ExtendedMediaPlayback
import com.google.home.google.MediaActivityState
import com.google.home.matter.MatterDeviceTypeFactory

@Suppress("UNCHECKED_CAST")
internal object ContentAppDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0024"),
    false,
    listOf(
      KeypadInput,
      ApplicationLauncher,
      ApplicationBasic,
      Channel,
      TargetNavigator,
      MediaPlayback,
      ContentLauncher,
      AccountLogin,
      ExtendedApplicationLauncher,
      ExtendedMediaPlayback,
      MediaActivityState,
    ),
  ) {

  fun createContentAppDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): ContentAppDevice {
    // listOfNotNull skips traits the provider has no metadata for, in declaration order: if only
    // KeypadInput and MediaPlayback are present, the builder sees a two-element list with
    // KeypadInput first.
    val traitMetadataList: List<Trait.TraitMetadata> =
      listOfNotNull(
        traitProvider.metadata(KeypadInput),
        traitProvider.metadata(ApplicationLauncher),
        traitProvider.metadata(ApplicationBasic),
        traitProvider.metadata(Channel),
        traitProvider.metadata(TargetNavigator),
        traitProvider.metadata(MediaPlayback),
        traitProvider.metadata(ContentLauncher),
        traitProvider.metadata(AccountLogin),
        traitProvider.metadata(ExtendedApplicationLauncher),
        traitProvider.metadata(ExtendedMediaPlayback),
        traitProvider.metadata(MediaActivityState),
      )

    // Both trait groups are built from the same provider that supplied the metadata list.
    val googleTraits = ContentAppDevice.GoogleTraits(traitProvider)
    val standardTraits = ContentAppDevice.StandardTraits(traitProvider)

    return ContentAppDevice(
      metadata = metadataBuilder(traitMetadataList),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = googleTraits,
      standardTraits = standardTraits,
    )
  }

  /**
   * Widens the result to DeviceType for callers that only know the base factory.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createContentAppDevice(
      metadataBuilder = metadataBuilder,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
    )
}
