/*
 * Holds a fixed list of synthetic trait factories, which traits exposes read-only in the order
 * listed.
 */
package com.google.home.google

import com.google.home.TraitFactory

internal object SyntheticTraitRegistry {
  private val traitFactories: List<TraitFactory<*>> =
    listOf(Brightness, SimplifiedOnOff, SimplifiedThermostat, Volume)
  // List your new trait here.

  val traits: List<TraitFactory<*>>
    get() = traitFactories
}
