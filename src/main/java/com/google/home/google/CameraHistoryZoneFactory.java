/*
 * Singleton function; each invoke returns a newly built CameraHistoryTrait.Zone from its
 * no-argument constructor, never a shared one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CameraHistoryZoneFactory implements Function0 {
    static final CameraHistoryZoneFactory INSTANCE = new CameraHistoryZoneFactory();

    private CameraHistoryZoneFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CameraHistoryTrait.Zone();
    }
}
