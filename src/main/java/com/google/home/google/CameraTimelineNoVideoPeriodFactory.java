/*
 * Singleton no-argument function; each invoke creates a separate
 * CameraTimelineTrait.NoVideoPeriodData through its no-argument constructor, so callers never
 * share one object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraTimelineNoVideoPeriodFactory implements Function0 {
    static final CameraTimelineNoVideoPeriodFactory INSTANCE = new CameraTimelineNoVideoPeriodFactory();

    private CameraTimelineNoVideoPeriodFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraTimelineTrait.NoVideoPeriodData();
    }
}
