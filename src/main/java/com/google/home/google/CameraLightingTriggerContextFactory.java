/*
 * Singleton no-argument function; each invoke builds a new
 * CameraLightingTrait.TriggerContextStruct, so the instance is held only by the caller that asked
 * for it.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraLightingTriggerContextFactory implements Function0 {
    static final CameraLightingTriggerContextFactory INSTANCE = new CameraLightingTriggerContextFactory();

    private CameraLightingTriggerContextFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every field takes its declared default.
        return new CameraLightingTrait.TriggerContextStruct();
    }
}
