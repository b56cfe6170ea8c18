package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraHistoryCaptionFactory implements Function0 {
    static final CameraHistoryCaptionFactory INSTANCE = new CameraHistoryCaptionFactory();

    private CameraHistoryCaptionFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 7 defaults all three fields, and each call creates a distinct Caption.
        return new CameraHistoryTrait.Caption();
    }
}
