/*
 * Stateless singleton supplier that returns a newly built DeviceLoadStruct, its two short and
 * three int arguments set to zero, on each invoke.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DeviceLoadStructFactory implements Function0<GeneralDiagnosticsTrait.DeviceLoadStruct> {
    static final DeviceLoadStructFactory INSTANCE = new DeviceLoadStructFactory();

    private DeviceLoadStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final GeneralDiagnosticsTrait.DeviceLoadStruct invoke() {
        // touched for class initialization
        int initMarker = GeneralDiagnosticsTrait.Attributes.Adapter.initMarker;
        // Each call allocates its own struct; nothing is cached between calls.
        return new GeneralDiagnosticsTrait.DeviceLoadStruct((short) 0, (short) 0, 0, 0, 0, 31, null);
    }
}
