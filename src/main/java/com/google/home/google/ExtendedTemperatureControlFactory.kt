/*
 * Exposes the ExtendedTemperatureControlImpl constructor as a function value that takes trait
 * metadata, a Matter trait client and attributes, in that order.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

private object ExtendedTemperatureControlFactory {
  val ExtendedTemperatureControlFactory: (
      Trait.TraitMetadata,
      MatterTraitClient,
      ExtendedTemperatureControlTrait.Attributes,
  ) -> ExtendedTemperatureControlImpl = ::ExtendedTemperatureControlImpl
}
