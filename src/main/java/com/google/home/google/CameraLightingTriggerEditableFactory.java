package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraLightingTriggerEditableFactory implements Function0 {
    static final CameraLightingTriggerEditableFactory INSTANCE = new CameraLightingTriggerEditableFactory();

    private CameraLightingTriggerEditableFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 7 defaults all three flags, so the false values passed here never reach the struct.
        return new CameraLightingTrait.TriggerEditableStruct();
    }
}
