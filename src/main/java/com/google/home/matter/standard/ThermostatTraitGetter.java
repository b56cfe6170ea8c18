/*
 * Supplies the Thermostat trait on demand by querying the captured TraitProvider with
 * Thermostat.Companion on each invoke and casting the result, without caching.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ThermostatTraitGetter implements Function0<Thermostat> {
    private final TraitProvider traitProvider;

    public ThermostatTraitGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final Thermostat invoke() {
        return (Thermostat) this.traitProvider.trait(Thermostat.Companion);
    }
}
