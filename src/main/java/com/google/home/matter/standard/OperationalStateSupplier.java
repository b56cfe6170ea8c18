/*
 * Defers the lookup of the OperationalState trait: each invoke call asks the held TraitProvider
 * for it and casts the result to OperationalState.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OperationalStateSupplier implements Function0 {

    public OperationalStateSupplier(TraitProvider arg) {
        provider = arg;
    }

    public final OperationalState invoke() {
        return (OperationalState) provider.trait(OperationalState.Companion);
    }

    private final TraitProvider provider;
}
