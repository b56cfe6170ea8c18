/*
 * Singleton no-argument function; each invoke returns a new DispenseTrait.PresetNameSynonym, so
 * every caller holds a separate object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DispensePresetNameSynonymFactory implements Function0 {
    static final DispensePresetNameSynonymFactory INSTANCE = new DispensePresetNameSynonymFactory();

    private DispensePresetNameSynonymFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DispenseTrait.PresetNameSynonym();
    }
}
