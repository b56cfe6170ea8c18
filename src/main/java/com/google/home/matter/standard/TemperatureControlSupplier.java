/*
 * Defers the lookup of the TemperatureControl trait: each invoke call asks the held TraitProvider
 * for it and casts the result to TemperatureControl.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class TemperatureControlSupplier implements Function0 {

    public TemperatureControlSupplier(TraitProvider arg) {
        provider = arg;
    }

    public final TemperatureControl invoke() {
        return (TemperatureControl) provider.trait(TemperatureControl.Companion);
    }

    private final TraitProvider provider;
}
