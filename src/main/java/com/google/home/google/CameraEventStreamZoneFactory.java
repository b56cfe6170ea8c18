package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraEventStreamZoneFactory implements Function0 {
    static final CameraEventStreamZoneFactory INSTANCE = new CameraEventStreamZoneFactory();

    private CameraEventStreamZoneFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 3 defaults both fields, so the 0 and null passed here are only placeholders.
        return new CameraEventStreamTrait.Zone();
    }
}
