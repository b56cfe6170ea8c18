package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/**
 * Creates instances of ThermostatUserInterfaceConfigurationImpl.
 *
 * For internal use only.
 */
internal object ThermostatUserInterfaceConfigurationFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    ThermostatUserInterfaceConfigurationTrait.Attributes,
  ) -> ThermostatUserInterfaceConfigurationImpl {
  /**
   * Creates an instance of ThermostatUserInterfaceConfigurationImpl.
   *
   * @param metadata the trait metadata
   * @param client the Matter trait client
   * @param attributes the trait attributes
   */
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ThermostatUserInterfaceConfigurationTrait.Attributes,
  ): ThermostatUserInterfaceConfigurationImpl {
    // Passes the three arguments through in the same order, so this object can stand wherever a
    // (metadata, client, attributes) constructor function is expected.
    return ThermostatUserInterfaceConfigurationImpl(metadata, client, attributes)
  }
}
