/*
 * Supplies network profile state structs through one shared, stateless instance; each invoke
 * returns a newly built struct.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class NetworkProfileStateFactory implements Function0 {
    static final NetworkProfileStateFactory INSTANCE = new NetworkProfileStateFactory();

    private NetworkProfileStateFactory() {}

    @Override
    public final Object invoke() {
        // Every field takes its declared default.
        return new NetworkControlTrait.NetworkProfileState();
    }
}
