/*
 * Singleton no-argument function; each invoke creates a separate
 * CameraTimelineTrait.TimelinePeriodStruct through its no-argument constructor, so callers never
 * share one object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraTimelinePeriodStructFactory implements Function0 {
    static final CameraTimelinePeriodStructFactory INSTANCE = new CameraTimelinePeriodStructFactory();

    private CameraTimelinePeriodStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraTimelineTrait.TimelinePeriodStruct();
    }
}
