/*
 * Another singleton Function0 for ExtendedThermostatTrait.Atom; invoke builds a new Atom from a
 * zero int and nulls, exactly as AtomFactory does.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AtomSecondFactory implements Function0<ExtendedThermostatTrait.Atom> {
    static final AtomSecondFactory INSTANCE = new AtomSecondFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.Atom invoke() {
        return new ExtendedThermostatTrait.Atom(0, null, null, null, null, null, null, 127, null);
    }

    private AtomSecondFactory() {
    }
}
