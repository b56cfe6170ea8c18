package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class NetworkInterfaceFactory implements Function0<GeneralDiagnosticsTrait.NetworkInterface> {
    static final NetworkInterfaceFactory INSTANCE = new NetworkInterfaceFactory();

    private NetworkInterfaceFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final GeneralDiagnosticsTrait.NetworkInterface invoke() {
        // touched for class initialization
        int initMarker = GeneralDiagnosticsTrait.Attributes.Adapter.initMarker;
        // Mask 255 sets all eight argument bits, so the false and the nulls are placeholders and
        // every field defaults.
        return new GeneralDiagnosticsTrait.NetworkInterface(null, false, null, null, null, null, null, null, 255, null);
    }
}
