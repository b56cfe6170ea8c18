/*
 * Each invoke asks the TraitProvider passed at construction for the ModeSelect trait and returns
 * the provider's result unchanged.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/** Mode Select trait provider. */
final class zbajw implements Function0 {
  private final TraitProvider zba;

  public zbajw(TraitProvider traitProvider) {
    this.zba = traitProvider;
  }

  @Override
  public final Object invoke() {
    return zba.trait(ModeSelect.Companion);
  }
}
