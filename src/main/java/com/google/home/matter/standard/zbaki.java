/*
 * Each invoke asks the TraitProvider passed at construction for the Identify trait and returns the
 * provider's result unchanged.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/** Provider Identify trait. */
final class zbaki implements Function0 {
  private final TraitProvider zba;

  public zbaki(TraitProvider traitProvider) {
    this.zba = traitProvider;
  }

  @Override
  public final Object invoke() {
    return zba.trait(Identify.Companion);
  }
}
