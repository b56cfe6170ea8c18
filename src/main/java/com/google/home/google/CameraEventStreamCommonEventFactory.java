/*
 * Singleton function returning a new CommonEventData per call; mask 7 = 1 | 2 | 4 flags all three
 * leading nulls as defaulted, so those fields take their declared defaults.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraEventStreamCommonEventFactory implements Function0 {
    static final CameraEventStreamCommonEventFactory INSTANCE = new CameraEventStreamCommonEventFactory();

    private CameraEventStreamCommonEventFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraEventStreamTrait.CommonEventData(null, null, null, 7, null);
    }
}
