/*
 * Fetches the ContentLauncher trait from the stored provider on each invoke; nothing is cached, so
 * every call repeats the lookup.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ContentLauncherGetter implements Function0<ContentLauncher> {
    private final TraitProvider traitProvider;

    public ContentLauncherGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final ContentLauncher invoke() {
        // Null passes the cast unchanged.
        return (ContentLauncher) traitProvider.trait(ContentLauncher.Companion);
    }
}
