/*
 * Singleton no-argument function whose every invoke returns a new
 * ExtendedApplicationLauncherTrait.ApplicationNames, so each caller gets its own object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ApplicationNamesFactory implements Function0 {
    static final ApplicationNamesFactory INSTANCE = new ApplicationNamesFactory();

    private ApplicationNamesFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ExtendedApplicationLauncherTrait.ApplicationNames();
    }
}
