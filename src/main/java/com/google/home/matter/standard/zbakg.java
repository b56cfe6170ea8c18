/*
 * Each invoke asks the TraitProvider passed at construction for the OnOff trait and returns the
 * provider's result unchanged.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/** Provider for On Off Trait. */
final class zbakg implements Function0 {
  private final TraitProvider zba;

  public zbakg(TraitProvider traitProvider) {
    this.zba = traitProvider;
  }

  @Override
  public final Object invoke() {
    return zba.trait(OnOff.Companion);
  }
}
