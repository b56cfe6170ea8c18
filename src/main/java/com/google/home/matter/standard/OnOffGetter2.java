/*
 * Looks up the OnOff trait from the held provider on every invoke and returns it cast to OnOff.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OnOffGetter2 implements Function0<OnOff> {
    private final TraitProvider traitProvider;

    public OnOffGetter2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final OnOff invoke() {
        return (OnOff) traitProvider.trait(OnOff.Companion);
    }
}
