/*
 * Singleton no-argument function that hands out a new CameraEventStreamTrait.Zone on every invoke,
 * so each caller receives its own object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraEventStreamZoneFactory implements Function0 {
    static final CameraEventStreamZoneFactory INSTANCE = new CameraEventStreamZoneFactory();

    private CameraEventStreamZoneFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every field takes its declared default.
        return new CameraEventStreamTrait.Zone();
    }
}
