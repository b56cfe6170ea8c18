/*
 * Singleton CommonEventData factory; the mask 7 = 1 | 2 | 4 marks each of the three leading nulls
 * as unset, so every one takes its declared default.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraEventStreamCommonEventFactory2 implements Function0 {
    static final CameraEventStreamCommonEventFactory2 INSTANCE = new CameraEventStreamCommonEventFactory2();

    private CameraEventStreamCommonEventFactory2() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraEventStreamTrait.CommonEventData(null, null, null, 7, null);
    }
}
