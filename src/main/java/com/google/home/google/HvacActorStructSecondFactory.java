/*
 * Second singleton Function0 for ExtendedThermostatTrait.HvacActorStruct, with the same body as
 * HvacActorStructAttrFactory: each invoke builds a new instance from nulls and a zero long.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class HvacActorStructSecondFactory implements Function0<ExtendedThermostatTrait.HvacActorStruct> {
    static final HvacActorStructSecondFactory INSTANCE = new HvacActorStructSecondFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.HvacActorStruct invoke() {
        return new ExtendedThermostatTrait.HvacActorStruct(null, null, 0L, 7, null);
    }

    private HvacActorStructSecondFactory() {
    }
}
