package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraEventStreamLocalizedTextFactory implements Function0 {
    static final CameraEventStreamLocalizedTextFactory INSTANCE = new CameraEventStreamLocalizedTextFactory();

    private CameraEventStreamLocalizedTextFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 3 sets bits 0 and 1, so both fields take their defaults and the nulls are ignored.
        return new CameraEventStreamTrait.LocalizedText();
    }
}
