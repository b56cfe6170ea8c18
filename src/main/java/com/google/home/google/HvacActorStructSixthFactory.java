/*
 * Sixth singleton Function0 for ExtendedThermostatTrait.HvacActorStruct; each invoke returns a new
 * instance built from nulls and a zero long, the same as HvacActorStructAttrFactory.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class HvacActorStructSixthFactory implements Function0<ExtendedThermostatTrait.HvacActorStruct> {
    static final HvacActorStructSixthFactory INSTANCE = new HvacActorStructSixthFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.HvacActorStruct invoke() {
        return new ExtendedThermostatTrait.HvacActorStruct(null, null, 0L, 7, null);
    }

    private HvacActorStructSixthFactory() {
    }
}
