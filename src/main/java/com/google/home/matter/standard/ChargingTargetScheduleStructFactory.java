/*
 * Stateless singleton whose invoke returns a new EnergyEvseTrait.ChargingTargetScheduleStruct from
 * its no-argument constructor. It reads no adapter field first.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ChargingTargetScheduleStructFactory implements Function0 {
    static final ChargingTargetScheduleStructFactory INSTANCE = new ChargingTargetScheduleStructFactory();

    private ChargingTargetScheduleStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new EnergyEvseTrait.ChargingTargetScheduleStruct();
    }
}
