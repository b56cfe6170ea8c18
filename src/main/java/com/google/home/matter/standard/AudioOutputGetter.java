/*
 * Returns the AudioOutput trait by querying the stored provider with that trait's companion on
 * every call.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class AudioOutputGetter implements Function0<AudioOutput> {
    /**
     * Final, so every call queries the same provider.
     */
    private final TraitProvider traitProvider;

    public AudioOutputGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final AudioOutput invoke() {
        return (AudioOutput) traitProvider.trait(AudioOutput.Companion);
    }
}
