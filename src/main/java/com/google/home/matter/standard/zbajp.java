/*
 * Each invoke asks the TraitProvider passed at construction for the FanControl trait and returns
 * the provider's result unchanged.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/** Fan Control trait provider. */
final class zbajp implements Function0 {
  private final TraitProvider zba;

  public zbajp(TraitProvider traitProvider) {
    this.zba = traitProvider;
  }

  @Override
  public final Object invoke() {
    return zba.trait(FanControl.Companion);
  }
}
