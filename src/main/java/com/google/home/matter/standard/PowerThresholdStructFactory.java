/*
 * A singleton factory that returns a new MeterIdentificationTrait.PowerThresholdStruct from its
 * no-argument constructor on every invoke.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class PowerThresholdStructFactory implements Function0 {
    static final PowerThresholdStructFactory instance = new PowerThresholdStructFactory();
    private PowerThresholdStructFactory() {}

    @Override
    public final Object invoke() {
        return new MeterIdentificationTrait.PowerThresholdStruct();
    }
}
