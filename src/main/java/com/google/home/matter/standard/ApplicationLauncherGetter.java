/*
 * Fetches the ApplicationLauncher trait from the held provider each time invoke runs, so no result
 * is cached here.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ApplicationLauncherGetter implements Function0<ApplicationLauncher> {
    private final TraitProvider traitProvider;

    public ApplicationLauncherGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final ApplicationLauncher invoke() {
        // The cast fails with ClassCastException if another type comes back.
        return (ApplicationLauncher) traitProvider.trait(ApplicationLauncher.Companion);
    }
}
