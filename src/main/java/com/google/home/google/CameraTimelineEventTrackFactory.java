/*
 * Singleton function whose every invoke builds a new CameraTimelineTrait.EventTrack through its
 * no-argument constructor rather than returning a cached one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraTimelineEventTrackFactory implements Function0 {
    static final CameraTimelineEventTrackFactory INSTANCE = new CameraTimelineEventTrackFactory();

    private CameraTimelineEventTrackFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraTimelineTrait.EventTrack();
    }
}
