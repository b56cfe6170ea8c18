/*
 * Fetches the ExtendedApplicationLauncher trait from the TraitProvider captured at construction,
 * each time it is invoked as a Kotlin Function0.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedApplicationLauncher;

import kotlin.jvm.functions.Function0;

final class ExtendedApplicationLauncherTraitSupplier implements Function0 {
  /**
   * Held by reference and never cached against, so every invoke asks the provider again.
   */
  private final TraitProvider $traitProvider;

  public ExtendedApplicationLauncherTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // The cast fails with ClassCastException if the provider returns another type.
    return ((ExtendedApplicationLauncher) this.$traitProvider.trait(ExtendedApplicationLauncher.Companion));
  }
}
