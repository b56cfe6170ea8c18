/*
 * Singleton supplier building a fresh MonitoringRegistrationStruct per invoke, its two long
 * arguments and byte argument zero and its reference argument null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class MonitoringRegistrationStructFactory implements Function0<IcdManagementTrait.MonitoringRegistrationStruct> {
    /**
     * Stateless, so one shared instance serves all callers.
     */
    static final MonitoringRegistrationStructFactory INSTANCE = new MonitoringRegistrationStructFactory();

    private MonitoringRegistrationStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final IcdManagementTrait.MonitoringRegistrationStruct invoke() {
        // touched for class initialization
        int initMarker = IcdManagementTrait.Attributes.Adapter.initMarker;
        // A new struct is allocated on every call.
        return new IcdManagementTrait.MonitoringRegistrationStruct(0L, 0L, null, (byte) 0, 15, null);
    }
}
