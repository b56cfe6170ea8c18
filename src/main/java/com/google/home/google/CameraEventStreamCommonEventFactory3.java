/*
 * Singleton function building a fresh CommonEventData per invoke, where mask 7 = 1 | 2 | 4 leaves
 * all three leading fields at their declared defaults.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraEventStreamCommonEventFactory3 implements Function0 {
    static final CameraEventStreamCommonEventFactory3 INSTANCE = new CameraEventStreamCommonEventFactory3();

    private CameraEventStreamCommonEventFactory3() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraEventStreamTrait.CommonEventData(null, null, null, 7, null);
    }
}
