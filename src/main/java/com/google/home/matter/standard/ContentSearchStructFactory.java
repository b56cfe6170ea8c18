package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh ContentLauncherTrait.ContentSearchStruct on every invoke through one shared
 * stateless instance, with every field at its declared default.
 */
final class ContentSearchStructFactory
implements Function0 {
    static final ContentSearchStructFactory INSTANCE = new ContentSearchStructFactory();

    private ContentSearchStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new ContentLauncherTrait.ContentSearchStruct();
    }
}
