package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraLightingTriggerContextFactory implements Function0 {
    static final CameraLightingTriggerContextFactory INSTANCE = new CameraLightingTriggerContextFactory();

    private CameraLightingTriggerContextFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 63 covers the six boolean parameters, so every flag takes its declared default
        // rather than false.
        return new CameraLightingTrait.TriggerContextStruct();
    }
}
