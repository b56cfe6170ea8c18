/*
 * Singleton no-argument function used to build default CameraHistoryTrait.EventTrack values; every
 * invoke allocates a new one rather than reusing a cached object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraHistoryEventTrackFactory implements Function0 {
    static final CameraHistoryEventTrackFactory INSTANCE = new CameraHistoryEventTrackFactory();

    private CameraHistoryEventTrackFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every field takes its declared default.
        return new CameraHistoryTrait.EventTrack();
    }
}
