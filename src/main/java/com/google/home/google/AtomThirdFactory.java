/*
 * Third singleton Function0 for ExtendedThermostatTrait.Atom; each invoke returns a new Atom from
 * a zero int and nulls, the same as AtomFactory.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AtomThirdFactory implements Function0<ExtendedThermostatTrait.Atom> {
    static final AtomThirdFactory INSTANCE = new AtomThirdFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.Atom invoke() {
        return new ExtendedThermostatTrait.Atom(0, null, null, null, null, null, null, 127, null);
    }

    private AtomThirdFactory() {
    }
}
