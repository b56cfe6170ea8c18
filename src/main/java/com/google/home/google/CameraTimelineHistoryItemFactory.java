/*
 * Singleton factory whose invoke builds a new CameraTimelineTrait.CameraHistoryItem every time, so
 * no two callers receive the same object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraTimelineHistoryItemFactory implements Function0 {
    static final CameraTimelineHistoryItemFactory INSTANCE = new CameraTimelineHistoryItemFactory();

    private CameraTimelineHistoryItemFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraTimelineTrait.CameraHistoryItem();
    }
}
