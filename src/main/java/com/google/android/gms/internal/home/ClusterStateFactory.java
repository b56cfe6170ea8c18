package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

/**
 * Singleton Function0 that returns a new SemanticTagStruct, built from null and zero arguments, on
 * every invoke, so callers never share an instance.
 */
final class ClusterStateFactory implements Function0 {

    static final ClusterStateFactory INSTANCE = new ClusterStateFactory();

    private ClusterStateFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SemanticTagStruct(null, (byte) 0, (byte) 0, null, 15, null);
    }
}
