package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class NetworkProfileStateFactory implements Function0 {
    static final NetworkProfileStateFactory INSTANCE = new NetworkProfileStateFactory();

    private NetworkProfileStateFactory() {}

    @Override
    public final Object invoke() {
        // Kotlin's default-argument mask 3 covers both arguments, so each takes its declared
        // default.
        return new NetworkControlTrait.NetworkProfileState();
    }
}
