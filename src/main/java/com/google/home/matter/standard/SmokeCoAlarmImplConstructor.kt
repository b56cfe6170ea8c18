/*
 * Creates a SmokeCoAlarmImpl from trait metadata, a MatterTraitClient and
 * SmokeCoAlarmTrait.Attributes, forwarding them to its constructor in the same order.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object SmokeCoAlarmImplConstructor :
  (Trait.TraitMetadata, MatterTraitClient, SmokeCoAlarmTrait.Attributes) -> SmokeCoAlarmImpl {
  override fun invoke(p1: Trait.TraitMetadata, p2: MatterTraitClient, p3: SmokeCoAlarmTrait.Attributes):
    SmokeCoAlarmImpl {
    return SmokeCoAlarmImpl(p1, p2, p3)
  }
}
