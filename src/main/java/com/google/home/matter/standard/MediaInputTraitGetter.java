/*
 * Looks up the ExtendedMediaInput trait lazily: the TraitProvider passed to the constructor is
 * queried with ExtendedMediaInput.Companion on every invoke, and the answer is cast unchecked.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedMediaInput;

import kotlin.jvm.functions.Function0;

final class MediaInputTraitGetter implements Function0<ExtendedMediaInput> {
    private final TraitProvider traitProvider;

    public MediaInputTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final ExtendedMediaInput invoke() {
        return (ExtendedMediaInput) this.traitProvider.trait(ExtendedMediaInput.Companion);
    }
}
