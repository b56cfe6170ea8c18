package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

/**
 * Defers fetching the KeypadInput trait: each invoke asks the TraitProvider held since
 * construction for the trait keyed by KeypadInput.Companion and returns the result unchanged.
 */
final class KeypadInputLookup2
implements Function0 {
    private final TraitProvider traitProvider;

    public KeypadInputLookup2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        KeypadInput.Companion c = KeypadInput.Companion;
        return traitProvider.trait(c);
    }
}
