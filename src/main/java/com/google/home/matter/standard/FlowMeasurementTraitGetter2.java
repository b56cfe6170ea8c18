/*
 * Supplies the FlowMeasurement trait on demand by querying the TraitProvider kept from
 * construction with FlowMeasurement.Companion and casting the result to FlowMeasurement on each
 * invoke.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class FlowMeasurementTraitGetter2 implements Function0<FlowMeasurement> {
    private final TraitProvider traitProvider;

    public FlowMeasurementTraitGetter2(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final FlowMeasurement invoke() {
        return (FlowMeasurement) this.traitProvider.trait(FlowMeasurement.Companion);
    }
}
