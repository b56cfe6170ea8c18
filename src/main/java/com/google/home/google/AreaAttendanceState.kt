/*
 * Wraps AreaAttendanceStateTrait.Attributes, which its parser always yields empty, in a
 * PlatformTrait; the companion's PlatformTraitFactory creates instances from the trait ID, that
 * parser and the private constructor, and factory returns that companion.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of who attends an area of the home. */
class AreaAttendanceState private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: AreaAttendanceStateTrait.Attributes,
) : PlatformTrait(metadata, client), AreaAttendanceStateTrait.Attributes by attributes {
  override val factory: TraitFactory<AreaAttendanceState> = Companion

  companion object : TraitFactory<AreaAttendanceState>(
    PlatformTraitFactory(AreaAttendanceStateTrait.ID, AreaAttendanceStateTrait.Attributes.Companion, mapOf(), ::AreaAttendanceState, mapOf(), mapOf())
  )
}
