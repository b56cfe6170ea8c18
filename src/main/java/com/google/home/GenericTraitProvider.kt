package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi

/**
 * A [TraitProvider] backed by a fixed set of [GenericTrait]s.
 */
@HomeExperimentalGenericApi
public class GenericTraitProvider(genericTraits: Set<GenericTrait>) : TraitProvider {

  public val genericTraits: Set<GenericTrait> = genericTraits

  override fun <T : Trait> trait(traitFactory: TraitFactory<T>): T? = genericTraits[traitFactory]

  /**
   * Returns the constructor's set unchanged, with each entry typed as a Trait.
   */
  override fun traits(): Set<Trait> = genericTraits
}
