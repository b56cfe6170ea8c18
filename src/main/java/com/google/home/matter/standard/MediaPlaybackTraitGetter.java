/*
 * Returns the ExtendedMediaPlayback trait on each invoke by asking the stored TraitProvider for
 * ExtendedMediaPlayback.Companion; a result of another type would fail the cast with
 * ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedMediaPlayback;

import kotlin.jvm.functions.Function0;

final class MediaPlaybackTraitGetter implements Function0<ExtendedMediaPlayback> {
    private final TraitProvider traitProvider;

    public MediaPlaybackTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final ExtendedMediaPlayback invoke() {
        return (ExtendedMediaPlayback) this.traitProvider.trait(ExtendedMediaPlayback.Companion);
    }
}
