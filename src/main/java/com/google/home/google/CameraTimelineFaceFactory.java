/*
 * Singleton function; each invoke constructs a fresh CameraTimelineTrait.Face, so no instance is
 * shared between callers.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraTimelineFaceFactory implements Function0 {
    static final CameraTimelineFaceFactory INSTANCE = new CameraTimelineFaceFactory();

    private CameraTimelineFaceFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraTimelineTrait.Face();
    }
}
