package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraHistoryFaceFactory implements Function0 {
    static final CameraHistoryFaceFactory INSTANCE = new CameraHistoryFaceFactory();

    private CameraHistoryFaceFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 31 (1+2+4+8+16) defaults all five fields, so the nulls are never used.
        return new CameraHistoryTrait.Face();
    }
}
