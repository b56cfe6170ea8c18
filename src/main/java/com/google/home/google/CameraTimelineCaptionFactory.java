package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraTimelineCaptionFactory implements Function0 {
    static final CameraTimelineCaptionFactory INSTANCE = new CameraTimelineCaptionFactory();

    private CameraTimelineCaptionFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 7 (1+2+4) defaults all three fields, and each call returns a new Caption.
        return new CameraTimelineTrait.Caption();
    }
}
