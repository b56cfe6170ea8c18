/*
 * Singleton no-argument function; each invoke returns a new
 * EnergyProgramsTrait.ProgramNameSynonym, so every caller holds a separate object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EnergyProgramNameSynonymFactory implements Function0 {
    static final EnergyProgramNameSynonymFactory INSTANCE = new EnergyProgramNameSynonymFactory();

    private EnergyProgramNameSynonymFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new EnergyProgramsTrait.ProgramNameSynonym();
    }
}
