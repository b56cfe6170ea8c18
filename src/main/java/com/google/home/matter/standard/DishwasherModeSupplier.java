/*
 * Defers the lookup of the DishwasherMode trait: each invoke call asks the stored TraitProvider
 * for it and casts the result to DishwasherMode.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class DishwasherModeSupplier implements Function0 {

    public DishwasherModeSupplier(TraitProvider arg) {
        provider = arg;
    }

    public final DishwasherMode invoke() {
        return (DishwasherMode) provider.trait(DishwasherMode.Companion);
    }

    private final TraitProvider provider;
}
