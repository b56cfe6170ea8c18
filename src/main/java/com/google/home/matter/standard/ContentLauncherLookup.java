package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Defers fetching the ContentLauncher trait: each invoke asks the TraitProvider held since
 * construction for the trait keyed by ContentLauncher.Companion and returns the result unchanged,
 * with no caching.
 */
final class ContentLauncherLookup
implements Function0 {
    private final TraitProvider traitProvider;

    public ContentLauncherLookup(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ContentLauncher.Companion c = ContentLauncher.Companion;
        return traitProvider.trait(c);
    }
}
