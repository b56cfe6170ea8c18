/*
 * Adapts the RefrigeratorAndTemperatureControlledCabinetModeImpl constructor into a three-argument
 * function. The metadata, device client and attributes are forwarded to it unchanged.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object RefrigeratorAndTemperatureControlledCabinetModeImplFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    RefrigeratorAndTemperatureControlledCabinetModeTrait.Attributes,
  ) -> RefrigeratorAndTemperatureControlledCabinetModeImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    deviceAccessor: MatterTraitClient,
    attributes: RefrigeratorAndTemperatureControlledCabinetModeTrait.Attributes,
  ): RefrigeratorAndTemperatureControlledCabinetModeImpl =
    RefrigeratorAndTemperatureControlledCabinetModeImpl(metadata, deviceAccessor, attributes)
}
