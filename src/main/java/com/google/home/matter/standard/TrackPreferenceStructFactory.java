package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh ContentLauncherTrait.TrackPreferenceStruct on every invoke through one shared
 * stateless instance, with two null arguments and a zero byte.
 */
final class TrackPreferenceStructFactory
implements Function0 {
    static final TrackPreferenceStructFactory INSTANCE = new TrackPreferenceStructFactory();

    private TrackPreferenceStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new ContentLauncherTrait.TrackPreferenceStruct(null, null, (byte)0, 7, null);
    }
}
