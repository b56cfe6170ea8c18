package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import kotlin.jvm.functions.Function3

/**
 * Internal factory object responsible for creating [BridgedDeviceBasicInformationImpl] instances.
 *
 * It instantiates the implementation of the `BridgedDeviceBasicInformation` trait with its associated
 * metadata, client, and current attributes.
 */
internal object BridgedDeviceBasicInformationImplFactory :
  Function3<
    Trait.TraitMetadata,
    MatterTraitClient,
    BridgedDeviceBasicInformationTrait.Attributes,
    BridgedDeviceBasicInformationImpl,
  > {
  /**
   * Builds a new BridgedDeviceBasicInformationImpl on each call from the given metadata, client
   * and attributes; the factory keeps no state of its own between calls.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: BridgedDeviceBasicInformationTrait.Attributes,
  ) = BridgedDeviceBasicInformationImpl(metadata, client, attributes)
}
