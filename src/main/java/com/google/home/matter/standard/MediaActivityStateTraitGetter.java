/*
 * Fetches the MediaActivityState trait from the com.google.home.google package through the
 * captured TraitProvider, keyed by its Companion; every invoke repeats the lookup and casts the
 * returned object.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.MediaActivityState;

import kotlin.jvm.functions.Function0;

final class MediaActivityStateTraitGetter implements Function0<MediaActivityState> {
    private final TraitProvider traitProvider;

    public MediaActivityStateTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final MediaActivityState invoke() {
        return (MediaActivityState) this.traitProvider.trait(MediaActivityState.Companion);
    }
}
