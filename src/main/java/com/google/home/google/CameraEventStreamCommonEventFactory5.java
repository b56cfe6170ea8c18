/*
 * Singleton function returning a new CommonEventData on every invoke; mask 7 = 1 | 2 | 4 means the
 * three nulls are ignored and the declared defaults apply.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraEventStreamCommonEventFactory5 implements Function0 {
    static final CameraEventStreamCommonEventFactory5 INSTANCE = new CameraEventStreamCommonEventFactory5();

    private CameraEventStreamCommonEventFactory5() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraEventStreamTrait.CommonEventData(null, null, null, 7, null);
    }
}
