package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh ContentLauncherTrait.BrandingInformationStruct on every invoke through one shared
 * stateless instance, with every field at its declared default; nothing is cached between calls.
 */
final class BrandingInformationStructFactory
implements Function0 {
    static final BrandingInformationStructFactory INSTANCE = new BrandingInformationStructFactory();

    private BrandingInformationStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new ContentLauncherTrait.BrandingInformationStruct();
    }
}
