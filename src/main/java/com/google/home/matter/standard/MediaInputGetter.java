/*
 * Looks up the MediaInput trait through the held provider whenever invoke is called and returns it
 * cast.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class MediaInputGetter implements Function0<MediaInput> {
    private final TraitProvider traitProvider;

    public MediaInputGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final MediaInput invoke() {
        // Null passes the cast unchanged.
        return (MediaInput) traitProvider.trait(MediaInput.Companion);
    }
}
