/*
 * Exposes the ExtendedSmokeCoAlarmImpl constructor as a function value that takes trait metadata,
 * a Matter trait client and attributes.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

private object ExtendedSmokeCoAlarmFactory {
  val ExtendedSmokeCoAlarmFactory: (
      Trait.TraitMetadata,
      MatterTraitClient,
      ExtendedSmokeCoAlarmTrait.Attributes,
  ) -> ExtendedSmokeCoAlarmImpl = ::ExtendedSmokeCoAlarmImpl
}
