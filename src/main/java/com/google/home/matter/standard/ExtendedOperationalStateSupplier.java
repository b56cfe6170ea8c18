/*
 * Defers the lookup of the ExtendedOperationalState trait: each invoke call asks the stored
 * TraitProvider for it and casts the result to that type.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedOperationalState;

import kotlin.jvm.functions.Function0;

final class ExtendedOperationalStateSupplier implements Function0 {

    public ExtendedOperationalStateSupplier(TraitProvider arg) {
        provider = arg;
    }

    public final ExtendedOperationalState invoke() {
        return (ExtendedOperationalState) provider.trait(ExtendedOperationalState.Companion);
    }

    private final TraitProvider provider;
}
