/*
 * Singleton no-argument function; every invoke builds a new CameraHistoryTrait.FaceInstance
 * through its no-argument constructor, so callers each get their own.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraHistoryFaceInstanceFactory implements Function0 {
    static final CameraHistoryFaceInstanceFactory INSTANCE = new CameraHistoryFaceInstanceFactory();

    private CameraHistoryFaceInstanceFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraHistoryTrait.FaceInstance();
    }
}
