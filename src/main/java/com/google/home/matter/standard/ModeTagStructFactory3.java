package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * A stateless singleton. Every invoke returns a new struct.
 */
final class ModeTagStructFactory3 implements Function0 {
    static final ModeTagStructFactory3 INSTANCE = new ModeTagStructFactory3();

    private ModeTagStructFactory3() {
    }

    @Override
    public final Object invoke() {
        return new EnergyEvseModeTrait.ModeTagStruct();
    }
}
