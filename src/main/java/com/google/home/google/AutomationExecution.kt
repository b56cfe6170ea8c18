package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of an automation: whether it runs and how often it has run. */
class AutomationExecution private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: AutomationExecutionTrait.Attributes,
) : PlatformTrait(metadata, client), AutomationExecutionTrait.Attributes by attributes {
  override val factory: TraitFactory<AutomationExecution> = Companion

  companion object : TraitFactory<AutomationExecution>(
    PlatformTraitFactory(
      AutomationExecutionTrait.ID,
      AutomationExecutionTrait.Attributes.Companion,
      mapOf(),
      ::AutomationExecution,
      mapOf(),
      mapOf(),
    )
  )
}
