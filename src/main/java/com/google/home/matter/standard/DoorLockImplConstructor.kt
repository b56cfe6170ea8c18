package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/**
 * Constructor reference that creates a [DoorLockImpl] from trait metadata, a client and the
 * trait attributes.
 */
internal object DoorLockImplConstructor :
  Function3<Trait.TraitMetadata, MatterTraitClient, DoorLockTrait.Attributes, DoorLockImpl> {
  /**
   * Forwards metadata, client and attributes unchanged. Each call creates a separate DoorLockImpl
   * instance.
   */
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: DoorLockTrait.Attributes,
  ): DoorLockImpl = DoorLockImpl(metadata, client, attributes)
}
