/*
 * Binds the Gemini feedback trait into the platform layer: the companion factory pairs
 * GeminiFeedbackTrait.ID and its attribute parser with the private constructor, and each instance
 * exposes its attributes by delegating to the parsed value.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of feedback on Gemini's answers about the home. */
class GeminiFeedback private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: GeminiFeedbackTrait.Attributes,
) : PlatformTrait(metadata, client), GeminiFeedbackTrait.Attributes by attributes {
  override val factory: TraitFactory<GeminiFeedback> = Companion

  companion object : TraitFactory<GeminiFeedback>(
    PlatformTraitFactory(GeminiFeedbackTrait.ID, GeminiFeedbackTrait.Attributes.Companion, mapOf(), ::GeminiFeedback, mapOf(), mapOf())
  )
}
