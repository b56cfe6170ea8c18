/*
 * Exposes the ExtendedPowerSourceImpl constructor as a function value that takes trait metadata, a
 * Matter trait client and attributes.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

private object ExtendedPowerSourceFactory {
  val ExtendedPowerSourceFactory: (
      Trait.TraitMetadata,
      MatterTraitClient,
      ExtendedPowerSourceTrait.Attributes,
  ) -> ExtendedPowerSourceImpl = ::ExtendedPowerSourceImpl
}
