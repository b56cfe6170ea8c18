/*
 * A singleton factory that returns a new MediaPlaybackTrait.TrackAttributesStruct, made with its
 * no-argument constructor, on each invoke.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TrackAttributesStructFactory implements Function0 {
    static final TrackAttributesStructFactory instance = new TrackAttributesStructFactory();
    private TrackAttributesStructFactory() {}

    @Override
    public final Object invoke() {
        return new MediaPlaybackTrait.TrackAttributesStruct();
    }
}
