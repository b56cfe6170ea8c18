package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraHistoryCaptionFactory implements Function0 {
    static final CameraHistoryCaptionFactory INSTANCE = new CameraHistoryCaptionFactory();

    private CameraHistoryCaptionFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every field takes its declared default; each call builds a new struct.
        return new CameraHistoryTrait.Caption();
    }
}
