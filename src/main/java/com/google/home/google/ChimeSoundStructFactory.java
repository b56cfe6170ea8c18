/*
 * Singleton function; each invoke returns a newly built ChimeTrait.ChimeSoundStruct, never one
 * shared between callers.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ChimeSoundStructFactory implements Function0 {
    static final ChimeSoundStructFactory INSTANCE = new ChimeSoundStructFactory();

    private ChimeSoundStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ChimeTrait.ChimeSoundStruct();
    }
}
