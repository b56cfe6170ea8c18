/*
 * Shared stateless no-argument function. Each invoke reads the OtaSoftwareUpdateRequestorTrait
 * adapter's marker field and then returns a new ProviderLocation built from zero long, short and
 * byte arguments.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ProviderLocationFactory implements Function0 {

    static final ProviderLocationFactory INSTANCE = new ProviderLocationFactory();

    private ProviderLocationFactory() {}

    @Override
    public final Object invoke() {
        // Reads a static field so the adapter class is initialized.
        int marker = OtaSoftwareUpdateRequestorTrait.Attributes.Adapter.loadMarker;
        return new OtaSoftwareUpdateRequestorTrait.ProviderLocation(0L, (short)0, (byte)0, 7, null);
    }
}
