/*
 * Defers the lookup of the ExtendedTemperatureControl trait: each invoke call queries the held
 * TraitProvider and casts the result to ExtendedTemperatureControl.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedTemperatureControl;

import kotlin.jvm.functions.Function0;

final class ExtendedTemperatureControlSupplier implements Function0 {

    public ExtendedTemperatureControlSupplier(TraitProvider arg) {
        provider = arg;
    }

    public final ExtendedTemperatureControl invoke() {
        return (ExtendedTemperatureControl) provider.trait(ExtendedTemperatureControl.Companion);
    }

    private final TraitProvider provider;
}
