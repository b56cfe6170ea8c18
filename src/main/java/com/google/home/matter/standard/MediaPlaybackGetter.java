/*
 * Supplies the MediaPlayback trait by asking the stored provider for it with that trait's
 * companion on every invoke.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class MediaPlaybackGetter implements Function0<MediaPlayback> {
    private final TraitProvider traitProvider;

    public MediaPlaybackGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final MediaPlayback invoke() {
        // Another type throws ClassCastException.
        return (MediaPlayback) traitProvider.trait(MediaPlayback.Companion);
    }
}
