/*
 * Singleton no-argument function that returns a new CameraHistoryTrait.MediaUrl per invoke, so no
 * caller receives an object another caller already holds.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraHistoryMediaUrlFactory implements Function0 {
    static final CameraHistoryMediaUrlFactory INSTANCE = new CameraHistoryMediaUrlFactory();

    private CameraHistoryMediaUrlFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every field takes its declared default.
        return new CameraHistoryTrait.MediaUrl();
    }
}
