package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Defers fetching the ApplicationLauncher trait: each invoke asks the TraitProvider held since
 * construction for the trait keyed by ApplicationLauncher.Companion and returns the result
 * unchanged, with no caching.
 */
final class ApplicationLauncherLookup
implements Function0 {
    private final TraitProvider traitProvider;

    public ApplicationLauncherLookup(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ApplicationLauncher.Companion c = ApplicationLauncher.Companion;
        return traitProvider.trait(c);
    }
}
