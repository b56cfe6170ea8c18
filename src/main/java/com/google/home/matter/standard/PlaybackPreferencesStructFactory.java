package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh ContentLauncherTrait.PlaybackPreferencesStruct on every invoke through one shared
 * stateless instance, with a zero long and null for the next two arguments.
 */
final class PlaybackPreferencesStructFactory
implements Function0 {
    static final PlaybackPreferencesStructFactory INSTANCE = new PlaybackPreferencesStructFactory();

    private PlaybackPreferencesStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new ContentLauncherTrait.PlaybackPreferencesStruct(0L, null, null, 7, null);
    }
}
