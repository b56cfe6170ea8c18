package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraTimelineFaceInstanceFactory implements Function0 {
    static final CameraTimelineFaceInstanceFactory INSTANCE = new CameraTimelineFaceInstanceFactory();

    private CameraTimelineFaceInstanceFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 3 sets both parameter bits, and each invocation returns a separate, fully defaulted
        // FaceInstance.
        return new CameraTimelineTrait.FaceInstance();
    }
}
