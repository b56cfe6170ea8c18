/*
 * Singleton no-argument function; each invoke returns a new CameraEventStreamTrait.LocalizedText
 * built from its no-argument constructor, so callers never share one instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraEventStreamLocalizedTextFactory implements Function0 {
    static final CameraEventStreamLocalizedTextFactory INSTANCE = new CameraEventStreamLocalizedTextFactory();

    private CameraEventStreamLocalizedTextFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraEventStreamTrait.LocalizedText();
    }
}
