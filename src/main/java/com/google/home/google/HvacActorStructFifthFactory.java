/*
 * Fifth singleton Function0 for ExtendedThermostatTrait.HvacActorStruct; invoke builds a new
 * instance from null arguments and a zero long on every call, reading no adapter field.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class HvacActorStructFifthFactory implements Function0<ExtendedThermostatTrait.HvacActorStruct> {
    static final HvacActorStructFifthFactory INSTANCE = new HvacActorStructFifthFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.HvacActorStruct invoke() {
        return new ExtendedThermostatTrait.HvacActorStruct(null, null, 0L, 7, null);
    }

    private HvacActorStructFifthFactory() {
    }
}
