/*
 * Singleton function whose invoke returns a freshly constructed CameraHistoryTrait.Face each time,
 * never a cached instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraHistoryFaceFactory implements Function0 {
    static final CameraHistoryFaceFactory INSTANCE = new CameraHistoryFaceFactory();

    private CameraHistoryFaceFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraHistoryTrait.Face();
    }
}
