/*
 * Supplies default ExtendedThermostatTrait.AtomState values through INSTANCE; invoke returns a new AtomState built from zero, null and
 * false on every call.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AtomStateAttrFactory implements Function0<ExtendedThermostatTrait.AtomState> {
    static final AtomStateAttrFactory INSTANCE = new AtomStateAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.AtomState invoke() {
        return new ExtendedThermostatTrait.AtomState();
    }

    private AtomStateAttrFactory() {
    }
}
