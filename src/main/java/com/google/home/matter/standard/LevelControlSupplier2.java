/*
 * Defers the lookup of the LevelControl trait: each invoke call asks the held TraitProvider for it
 * and casts the result to LevelControl.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class LevelControlSupplier2 implements Function0 {

    public LevelControlSupplier2(TraitProvider arg) {
        provider = arg;
    }

    public final LevelControl invoke() {
        return (LevelControl) provider.trait(LevelControl.Companion);
    }

    private final TraitProvider provider;
}
