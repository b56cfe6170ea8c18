/*
 * Singleton no-argument function; each invoke builds a new
 * ExtendedApplicationLauncherTrait.AvailableApplication, so no two callers receive the same
 * object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AvailableApplicationFactory implements Function0 {
    static final AvailableApplicationFactory INSTANCE = new AvailableApplicationFactory();

    private AvailableApplicationFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ExtendedApplicationLauncherTrait.AvailableApplication();
    }
}
