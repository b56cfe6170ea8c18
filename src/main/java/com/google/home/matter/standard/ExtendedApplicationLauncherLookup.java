package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedApplicationLauncher;

import kotlin.jvm.functions.Function0;

/**
 * Defers fetching the ExtendedApplicationLauncher trait: each invoke asks the TraitProvider held
 * since construction for the trait keyed by ExtendedApplicationLauncher.Companion and returns that
 * result unchanged, calling the provider again every time.
 */
final class ExtendedApplicationLauncherLookup
implements Function0 {
    private final TraitProvider traitProvider;

    public ExtendedApplicationLauncherLookup(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ExtendedApplicationLauncher.Companion c = ExtendedApplicationLauncher.Companion;
        return traitProvider.trait(c);
    }
}
