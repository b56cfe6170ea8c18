/*
 * Singleton CommonEventData factory; mask 7 = 1 | 2 | 4 flags all three nulls as defaulted, so
 * each call yields a new all-default struct.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraEventStreamCommonEventFactory4 implements Function0 {
    static final CameraEventStreamCommonEventFactory4 INSTANCE = new CameraEventStreamCommonEventFactory4();

    private CameraEventStreamCommonEventFactory4() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraEventStreamTrait.CommonEventData(null, null, null, 7, null);
    }
}
