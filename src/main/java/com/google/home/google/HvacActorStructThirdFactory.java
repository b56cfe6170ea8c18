/*
 * Third singleton Function0 for ExtendedThermostatTrait.HvacActorStruct; each invoke builds a new
 * instance from null arguments and a zero long, reading no adapter field.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class HvacActorStructThirdFactory implements Function0<ExtendedThermostatTrait.HvacActorStruct> {
    static final HvacActorStructThirdFactory INSTANCE = new HvacActorStructThirdFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.HvacActorStruct invoke() {
        return new ExtendedThermostatTrait.HvacActorStruct(null, null, 0L, 7, null);
    }

    private HvacActorStructThirdFactory() {
    }
}
