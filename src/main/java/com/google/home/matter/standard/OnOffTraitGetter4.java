/*
 * Deferred OnOff lookup. invoke hands OnOff.Companion to the provider stored at construction and
 * casts the result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OnOffTraitGetter4 implements Function0 {
    private final TraitProvider traitProvider;

    public OnOffTraitGetter4(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        OnOff.Companion companion = OnOff.Companion;
        return (OnOff) traitProvider.trait(companion);
    }
}
