/*
 * Singleton FaceInstance factory; mask 3 = 1 | 2 marks both leading nulls as unset, so those two
 * fields take their declared defaults.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraHistoryFaceInstanceFactory2 implements Function0 {
    static final CameraHistoryFaceInstanceFactory2 INSTANCE = new CameraHistoryFaceInstanceFactory2();

    private CameraHistoryFaceInstanceFactory2() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraHistoryTrait.FaceInstance(null, null, 3, null);
    }
}
