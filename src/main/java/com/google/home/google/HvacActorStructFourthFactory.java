/*
 * Fourth singleton Function0 for ExtendedThermostatTrait.HvacActorStruct; each invoke builds a new
 * instance from null arguments and a zero long, reading no adapter field.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class HvacActorStructFourthFactory implements Function0<ExtendedThermostatTrait.HvacActorStruct> {
    static final HvacActorStructFourthFactory INSTANCE = new HvacActorStructFourthFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.HvacActorStruct invoke() {
        return new ExtendedThermostatTrait.HvacActorStruct(null, null, 0L, 7, null);
    }

    private HvacActorStructFourthFactory() {
    }
}
