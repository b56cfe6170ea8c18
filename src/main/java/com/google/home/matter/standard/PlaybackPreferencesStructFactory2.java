package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh ContentLauncherTrait.PlaybackPreferencesStruct on every invoke through one shared
 * stateless instance, with a zero long and two null arguments.
 */
final class PlaybackPreferencesStructFactory2
implements Function0 {
    static final PlaybackPreferencesStructFactory2 INSTANCE = new PlaybackPreferencesStructFactory2();

    private PlaybackPreferencesStructFactory2() {
    }

    @Override
    public final Object invoke() {
        return new ContentLauncherTrait.PlaybackPreferencesStruct(0L, null, null, 7, null);
    }
}
