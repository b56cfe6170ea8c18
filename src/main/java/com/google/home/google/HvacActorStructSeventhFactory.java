/*
 * Seventh singleton Function0 for ExtendedThermostatTrait.HvacActorStruct; invoke constructs a new
 * instance from null arguments and a zero long each time, as HvacActorStructAttrFactory does.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class HvacActorStructSeventhFactory implements Function0<ExtendedThermostatTrait.HvacActorStruct> {
    static final HvacActorStructSeventhFactory INSTANCE = new HvacActorStructSeventhFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.HvacActorStruct invoke() {
        return new ExtendedThermostatTrait.HvacActorStruct(null, null, 0L, 7, null);
    }

    private HvacActorStructSeventhFactory() {
    }
}
