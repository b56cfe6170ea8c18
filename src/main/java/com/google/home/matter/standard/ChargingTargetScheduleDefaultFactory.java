/*
 * Stateless singleton whose invoke builds a new EnergyEvseTrait.ChargingTargetScheduleStruct
 * through its four-argument constructor, so no instance is shared.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ChargingTargetScheduleDefaultFactory implements Function0 {
    static final ChargingTargetScheduleDefaultFactory INSTANCE = new ChargingTargetScheduleDefaultFactory();

    private ChargingTargetScheduleDefaultFactory() {
    }

    @Override
    public final Object invoke() {
        return new EnergyEvseTrait.ChargingTargetScheduleStruct(null, null, 3, null);
    }
}
