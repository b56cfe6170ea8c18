/*
 * Defers the lookup of the Cook trait: each invoke call asks the held TraitProvider for it and
 * casts the result to Cook.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.Cook;

import kotlin.jvm.functions.Function0;

final class CookTraitSupplier implements Function0 {

    public CookTraitSupplier(TraitProvider arg) {
        provider = arg;
    }

    public final Cook invoke() {
        return (Cook) provider.trait(Cook.Companion);
    }

    /**
     * Provider given at construction; it is queried again on every invoke call.
     */
    private final TraitProvider provider;
}
