/*
 * Supplies the ExtendedApplicationLauncher trait on demand: the TraitProvider given at
 * construction is kept, and each invoke asks it for the trait by its Companion key and casts the
 * result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedApplicationLauncher;

import kotlin.jvm.functions.Function0;

final class ApplicationLauncherTraitGetter implements Function0<ExtendedApplicationLauncher> {
    private final TraitProvider traitProvider;

    public ApplicationLauncherTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final ExtendedApplicationLauncher invoke() {
        return (ExtendedApplicationLauncher) this.traitProvider.trait(ExtendedApplicationLauncher.Companion);
    }
}
