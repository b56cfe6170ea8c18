/*
 * Each invoke asks the TraitProvider passed at construction for the MicrowaveOvenMode trait and
 * returns the provider's result unchanged.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/** Provider for MicrowaveOvenMode trait. */
final class zbajq implements Function0 {
  private final TraitProvider zba;

  public zbajq(TraitProvider traitProvider) {
    this.zba = traitProvider;
  }

  @Override
  public final Object invoke() {
    return zba.trait(MicrowaveOvenMode.Companion);
  }
}
