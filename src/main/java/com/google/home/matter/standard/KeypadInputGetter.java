/*
 * Fetches the KeypadInput trait from the held provider each time invoke runs, so results reflect
 * the provider's answer at call time.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class KeypadInputGetter implements Function0<KeypadInput> {
    private final TraitProvider traitProvider;

    public KeypadInputGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final KeypadInput invoke() {
        return (KeypadInput) traitProvider.trait(KeypadInput.Companion);
    }
}
