package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraTimelineEventTrackFactory implements Function0 {
    static final CameraTimelineEventTrackFactory INSTANCE = new CameraTimelineEventTrackFactory();

    private CameraTimelineEventTrackFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 63 sets bits 0–5, defaulting all six fields, and a fresh EventTrack is built per
        // call.
        return new CameraTimelineTrait.EventTrack();
    }
}
