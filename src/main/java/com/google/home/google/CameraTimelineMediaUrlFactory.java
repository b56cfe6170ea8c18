/*
 * Singleton no-argument function returning a newly built CameraTimelineTrait.MediaUrl per invoke,
 * never a shared instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraTimelineMediaUrlFactory implements Function0 {
    static final CameraTimelineMediaUrlFactory INSTANCE = new CameraTimelineMediaUrlFactory();

    private CameraTimelineMediaUrlFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraTimelineTrait.MediaUrl();
    }
}
