/*
 * Lazily resolves the ExtendedModeSelect trait from the com.google.home.google package. Each
 * invoke asks the stored TraitProvider again, using the companion as the key.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedModeSelect;

import kotlin.jvm.functions.Function0;

final class ExtendedModeSelectTraitGetter2 implements Function0 {
    private final TraitProvider traitProvider;

    public ExtendedModeSelectTraitGetter2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Object invoke() {
        ExtendedModeSelect.Companion companion = ExtendedModeSelect.Companion;
        return (ExtendedModeSelect) traitProvider.trait(companion);
    }
}
