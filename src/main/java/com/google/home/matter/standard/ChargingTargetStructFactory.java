/*
 * Stateless singleton whose invoke creates a fresh EnergyEvseTrait.ChargingTargetStruct from a
 * short zero and nulls. No instance is ever shared between callers.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ChargingTargetStructFactory implements Function0 {
    static final ChargingTargetStructFactory INSTANCE = new ChargingTargetStructFactory();

    private ChargingTargetStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new EnergyEvseTrait.ChargingTargetStruct((short) 0, null, null, 7, null);
    }
}
