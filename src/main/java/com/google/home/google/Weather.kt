/*
 * Holds a platform trait whose attribute members are delegated to the WeatherTrait.Attributes it
 * carries. The companion factory builds it from WeatherTrait.ID, the Attributes parser and the
 * private constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of the weather at a structure. */
class Weather private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: WeatherTrait.Attributes,
) : PlatformTrait(metadata, client), WeatherTrait.Attributes by attributes {
  override val factory: TraitFactory<Weather> = Companion

  companion object : TraitFactory<Weather>(
    PlatformTraitFactory(WeatherTrait.ID, WeatherTrait.Attributes.Companion, mapOf(), ::Weather, mapOf(), mapOf())
  )
}
