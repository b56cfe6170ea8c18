/*
 * Singleton Function0 that builds a new ExtendedThermostatTrait.HvacActorStruct from null
 * arguments and a zero long on every invoke, reading no adapter field.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class HvacActorStructAttrFactory implements Function0<ExtendedThermostatTrait.HvacActorStruct> {
    static final HvacActorStructAttrFactory INSTANCE = new HvacActorStructAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.HvacActorStruct invoke() {
        return new ExtendedThermostatTrait.HvacActorStruct();
    }

    private HvacActorStructAttrFactory() {
    }
}
