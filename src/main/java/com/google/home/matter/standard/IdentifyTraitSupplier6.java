/*
 * Defers the lookup of the Identify trait: each invoke call asks the stored TraitProvider for it
 * and casts the result to Identify.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyTraitSupplier6 implements Function0 {

    public IdentifyTraitSupplier6(TraitProvider arg) {
        provider = arg;
    }

    public final Identify invoke() {
        return (Identify) provider.trait(Identify.Companion);
    }

    private final TraitProvider provider;
}
