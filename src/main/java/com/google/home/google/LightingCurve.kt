package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of a light's brightness and colour curve over the day. */
class LightingCurve private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: LightingCurveTrait.Attributes,
) : PlatformTrait(metadata, client), LightingCurveTrait.Attributes by attributes {
  override val factory: TraitFactory<LightingCurve> = Companion

  companion object : TraitFactory<LightingCurve>(
    PlatformTraitFactory(LightingCurveTrait.ID, LightingCurveTrait.Attributes.Companion, mapOf(), ::LightingCurve, mapOf(), mapOf())
  )
}
