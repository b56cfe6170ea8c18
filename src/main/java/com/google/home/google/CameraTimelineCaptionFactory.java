/*
 * Singleton no-argument function returning a new CameraTimelineTrait.Caption on each invoke, so
 * every caller gets a separate object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraTimelineCaptionFactory implements Function0 {
    static final CameraTimelineCaptionFactory INSTANCE = new CameraTimelineCaptionFactory();

    private CameraTimelineCaptionFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraTimelineTrait.Caption();
    }
}
