/*
 * Defers the lookup of the OnOff trait: each invoke call asks the stored TraitProvider for it and
 * casts the result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OnOffTraitSupplier5 implements Function0 {

    public OnOffTraitSupplier5(TraitProvider arg) {
        provider = arg;
    }

    public final OnOff invoke() {
        return (OnOff) provider.trait(OnOff.Companion);
    }

    private final TraitProvider provider;
}
