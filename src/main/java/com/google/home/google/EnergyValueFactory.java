/*
 * Singleton function; each invoke returns a newly built EnergyProgramsTrait.Value, never a shared
 * one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EnergyValueFactory implements Function0 {
    static final EnergyValueFactory INSTANCE = new EnergyValueFactory();

    private EnergyValueFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new EnergyProgramsTrait.Value();
    }
}
