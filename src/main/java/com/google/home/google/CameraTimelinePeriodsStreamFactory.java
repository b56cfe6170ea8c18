/*
 * Singleton no-argument function; each invoke creates a separate
 * CameraTimelineTrait.TimelinePeriodsStream through its no-argument constructor, so callers never
 * share one object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraTimelinePeriodsStreamFactory implements Function0 {
    static final CameraTimelinePeriodsStreamFactory INSTANCE = new CameraTimelinePeriodsStreamFactory();

    private CameraTimelinePeriodsStreamFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraTimelineTrait.TimelinePeriodsStream();
    }
}
