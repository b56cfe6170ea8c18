/*
 * Singleton Function0 that creates a new ExtendedThermostatTrait.Atom from a zero int and null
 * arguments each time invoke runs.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AtomFactory implements Function0<ExtendedThermostatTrait.Atom> {
    static final AtomFactory INSTANCE = new AtomFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.Atom invoke() {
        return new ExtendedThermostatTrait.Atom();
    }

    private AtomFactory() {
    }
}
