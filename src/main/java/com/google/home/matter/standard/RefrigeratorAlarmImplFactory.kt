/*
 * Adapts the RefrigeratorAlarmImpl constructor into a three-argument function, passing metadata,
 * device client and attributes straight through.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object RefrigeratorAlarmImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, RefrigeratorAlarmTrait.Attributes) -> RefrigeratorAlarmImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    deviceAccessor: MatterTraitClient,
    attributes: RefrigeratorAlarmTrait.Attributes,
  ): RefrigeratorAlarmImpl = RefrigeratorAlarmImpl(metadata, deviceAccessor, attributes)
}
