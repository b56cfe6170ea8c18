package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class NetworkInterfaceFactory implements Function0<GeneralDiagnosticsTrait.NetworkInterface> {
    static final NetworkInterfaceFactory INSTANCE = new NetworkInterfaceFactory();

    private NetworkInterfaceFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final GeneralDiagnosticsTrait.NetworkInterface invoke() {
        // Mask 255 sets all eight argument bits, so the false and the nulls are placeholders and
        // every field defaults.
        return new GeneralDiagnosticsTrait.NetworkInterface();
    }
}
