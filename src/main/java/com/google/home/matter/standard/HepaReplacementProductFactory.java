/*
 * Singleton supplier that returns a new ReplacementProductStruct, built with its no-argument
 * constructor, on each invoke.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class HepaReplacementProductFactory implements Function0<HepaFilterMonitoringTrait.ReplacementProductStruct> {
    /**
     * The private constructor keeps this the only instance.
     */
    static final HepaReplacementProductFactory INSTANCE = new HepaReplacementProductFactory();

    private HepaReplacementProductFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final HepaFilterMonitoringTrait.ReplacementProductStruct invoke() {
        // Every field takes its declared default.
        return new HepaFilterMonitoringTrait.ReplacementProductStruct();
    }
}
