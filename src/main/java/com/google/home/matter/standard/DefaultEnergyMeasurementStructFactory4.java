/*
 * Supplies a new ElectricalEnergyMeasurementTrait.EnergyMeasurementStruct on each invoke, with the
 * long 0L as its first field and nulls after it, through one stateless singleton.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultEnergyMeasurementStructFactory4 implements Function0 {
    /**
     * This is the only instance, because the constructor is private; no state is kept between
     * calls.
     */
    static final DefaultEnergyMeasurementStructFactory4 INSTANCE = new DefaultEnergyMeasurementStructFactory4();

    private DefaultEnergyMeasurementStructFactory4() {
    }

    @Override
    public final Object invoke() {
        int i = ElectricalEnergyMeasurementTrait.Attributes.Adapter.zbb;
        return new ElectricalEnergyMeasurementTrait.EnergyMeasurementStruct(0L, null, null, null, null, null, null, 127, null);
    }
}
