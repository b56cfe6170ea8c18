package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class SupportedFormatFactory implements Function0 {

    static final SupportedFormatFactory INSTANCE = new SupportedFormatFactory();

    private SupportedFormatFactory() {}

    @Override
    public final Object invoke() {
        // Reads a static field so the adapter class is initialized.
        int marker = PushAvStreamTransportTrait.Attributes.Adapter.loadMarker;
        // Mask 3 (binary 11) defaults both fields, so the two null arguments are not kept.
        return new PushAvStreamTransportTrait.SupportedFormatStruct(null, null, 3, null);
    }
}
