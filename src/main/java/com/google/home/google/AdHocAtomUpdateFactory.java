/*
 * Singleton Function0 that returns a new ExtendedThermostatTrait.AdHocAtomUpdate built from a zero
 * int and null on every invoke, so no instance is shared.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AdHocAtomUpdateFactory implements Function0<ExtendedThermostatTrait.AdHocAtomUpdate> {
    static final AdHocAtomUpdateFactory INSTANCE = new AdHocAtomUpdateFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.AdHocAtomUpdate invoke() {
        return new ExtendedThermostatTrait.AdHocAtomUpdate();
    }

    private AdHocAtomUpdateFactory() {
    }
}
