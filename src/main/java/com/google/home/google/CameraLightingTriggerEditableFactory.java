/*
 * Singleton factory for CameraLightingTrait.TriggerEditableStruct; every invoke allocates a
 * separate object instead of handing back one shared across callers.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraLightingTriggerEditableFactory implements Function0 {
    static final CameraLightingTriggerEditableFactory INSTANCE = new CameraLightingTriggerEditableFactory();

    private CameraLightingTriggerEditableFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every field takes its declared default.
        return new CameraLightingTrait.TriggerEditableStruct();
    }
}
