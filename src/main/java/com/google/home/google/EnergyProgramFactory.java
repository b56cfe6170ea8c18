/*
 * Singleton function returning a freshly built EnergyProgramsTrait.EnergyProgram per invoke, never
 * a cached instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EnergyProgramFactory implements Function0 {
    static final EnergyProgramFactory INSTANCE = new EnergyProgramFactory();

    private EnergyProgramFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new EnergyProgramsTrait.EnergyProgram();
    }
}
