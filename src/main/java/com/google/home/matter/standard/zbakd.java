/*
 * Each invoke asks the TraitProvider passed at construction for the LevelControl trait and returns
 * the provider's result unchanged.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/** Level Control trait provider. */
final class zbakd implements Function0 {
  private final TraitProvider zba;

  public zbakd(TraitProvider traitProvider) {
    this.zba = traitProvider;
  }

  @Override
  public final Object invoke() {
    return zba.trait(LevelControl.Companion);
  }
}
