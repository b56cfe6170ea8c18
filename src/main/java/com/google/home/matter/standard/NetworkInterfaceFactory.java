/*
 * Singleton supplier that returns a new GeneralDiagnosticsTrait.NetworkInterface, built with its
 * no-argument constructor, on each invoke.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class NetworkInterfaceFactory implements Function0<GeneralDiagnosticsTrait.NetworkInterface> {
    /**
     * The private constructor keeps this the only instance.
     */
    static final NetworkInterfaceFactory INSTANCE = new NetworkInterfaceFactory();

    private NetworkInterfaceFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final GeneralDiagnosticsTrait.NetworkInterface invoke() {
        // Every field takes its declared default.
        return new GeneralDiagnosticsTrait.NetworkInterface();
    }
}
