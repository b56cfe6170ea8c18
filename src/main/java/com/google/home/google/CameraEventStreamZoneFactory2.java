/*
 * Singleton Zone factory; mask 3 = 1 | 2 marks the 0 and the null as unset, so both fields take
 * their declared defaults.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraEventStreamZoneFactory2 implements Function0 {
    static final CameraEventStreamZoneFactory2 INSTANCE = new CameraEventStreamZoneFactory2();

    private CameraEventStreamZoneFactory2() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraEventStreamTrait.Zone(0, null, 3, null);
    }
}
