package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AvailableApplicationFactory implements Function0 {
    static final AvailableApplicationFactory INSTANCE = new AvailableApplicationFactory();

    private AvailableApplicationFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 3 covers both parameters, so the new AvailableApplication holds only its declared
        // defaults and the nulls are ignored.
        return new ExtendedApplicationLauncherTrait.AvailableApplication();
    }
}
