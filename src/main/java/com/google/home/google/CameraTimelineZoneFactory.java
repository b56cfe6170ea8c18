/*
 * Singleton function; each invoke returns a freshly built CameraTimelineTrait.Zone, never a cached
 * instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraTimelineZoneFactory implements Function0 {
    static final CameraTimelineZoneFactory INSTANCE = new CameraTimelineZoneFactory();

    private CameraTimelineZoneFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraTimelineTrait.Zone();
    }
}
