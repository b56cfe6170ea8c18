/*
 * Singleton no-argument function; every invoke returns a new CameraTimelineTrait.FaceInstance from
 * its no-argument constructor, so callers each get their own.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraTimelineFaceInstanceFactory implements Function0 {
    static final CameraTimelineFaceInstanceFactory INSTANCE = new CameraTimelineFaceInstanceFactory();

    private CameraTimelineFaceInstanceFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraTimelineTrait.FaceInstance();
    }
}
