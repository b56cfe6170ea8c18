package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class NetworkProfileStateFactory implements Function0 {
    static final NetworkProfileStateFactory INSTANCE = new NetworkProfileStateFactory();

    private NetworkProfileStateFactory() {}

    @Override
    public final Object invoke() {
        // Reading the adapter field makes sure the adapter class is initialized.
        int initMarker = NetworkControlTrait.Attributes.Adapter.initMarker;
        // Kotlin's default-argument mask 3 covers both arguments, so each takes its declared
        // default.
        return new NetworkControlTrait.NetworkProfileState(null, false, 3, null);
    }
}
