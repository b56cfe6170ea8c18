package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraHistoryFaceInstanceFactory implements Function0 {
    static final CameraHistoryFaceInstanceFactory INSTANCE = new CameraHistoryFaceInstanceFactory();

    private CameraHistoryFaceInstanceFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 3 covers both parameters, so each field takes its default and the nulls are
        // ignored.
        return new CameraHistoryTrait.FaceInstance();
    }
}
