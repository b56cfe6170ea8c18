/*
 * Exposes the ExtendedKeypadInputImpl constructor as a function value that takes trait metadata, a
 * Matter trait client and attributes.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

private object ExtendedKeypadInputFactory {
  val ExtendedKeypadInputFactory: (
      Trait.TraitMetadata,
      MatterTraitClient,
      ExtendedKeypadInputTrait.Attributes,
  ) -> ExtendedKeypadInputImpl = ::ExtendedKeypadInputImpl
}
