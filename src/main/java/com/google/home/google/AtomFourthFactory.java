/*
 * Fourth singleton Function0 for ExtendedThermostatTrait.Atom; invoke constructs a new Atom from a
 * zero int and null arguments, as AtomFactory does.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AtomFourthFactory implements Function0<ExtendedThermostatTrait.Atom> {
    static final AtomFourthFactory INSTANCE = new AtomFourthFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.Atom invoke() {
        return new ExtendedThermostatTrait.Atom(0, null, null, null, null, null, null, 127, null);
    }

    private AtomFourthFactory() {
    }
}
