package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh ContentLauncherTrait.TrackPreferenceStruct on every invoke through one shared
 * stateless instance, with two null arguments and a zero byte.
 */
final class TrackPreferenceStructFactory2
implements Function0 {
    static final TrackPreferenceStructFactory2 INSTANCE = new TrackPreferenceStructFactory2();

    private TrackPreferenceStructFactory2() {
    }

    @Override
    public final Object invoke() {
        return new ContentLauncherTrait.TrackPreferenceStruct(null, null, (byte)0, 7, null);
    }
}
