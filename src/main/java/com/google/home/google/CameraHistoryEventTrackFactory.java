package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraHistoryEventTrackFactory implements Function0 {
    static final CameraHistoryEventTrackFactory INSTANCE = new CameraHistoryEventTrackFactory();

    private CameraHistoryEventTrackFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 63 (bits 0–5) defaults all six fields, so the 0 and null placeholders are ignored.
        return new CameraHistoryTrait.EventTrack();
    }
}
