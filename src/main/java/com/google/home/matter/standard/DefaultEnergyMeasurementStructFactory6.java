/*
 * Supplies a new ElectricalEnergyMeasurementTrait.EnergyMeasurementStruct on each invoke, with 0L
 * first and nulls after it, through one stateless singleton.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultEnergyMeasurementStructFactory6 implements Function0 {
    /**
     * This is the only instance, because the constructor is private.
     */
    static final DefaultEnergyMeasurementStructFactory6 INSTANCE = new DefaultEnergyMeasurementStructFactory6();

    private DefaultEnergyMeasurementStructFactory6() {
    }

    @Override
    public final Object invoke() {
        return new ElectricalEnergyMeasurementTrait.EnergyMeasurementStruct(0L, null, null, null, null, null, null, 127, null);
    }
}
