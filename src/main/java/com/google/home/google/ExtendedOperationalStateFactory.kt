/*
 * Exposes the ExtendedOperationalStateImpl constructor as a function value that takes trait
 * metadata, a Matter trait client and attributes, in that order.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

private object ExtendedOperationalStateFactory {
  val ExtendedOperationalStateFactory: (
      Trait.TraitMetadata,
      MatterTraitClient,
      ExtendedOperationalStateTrait.Attributes,
  ) -> ExtendedOperationalStateImpl = ::ExtendedOperationalStateImpl
}
