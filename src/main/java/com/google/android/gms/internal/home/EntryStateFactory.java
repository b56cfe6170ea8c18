package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

/**
 * Singleton Function0 that returns a new DeviceTypeStruct, with zero numeric fields and a null
 * last field, on every invoke.
 */
final class EntryStateFactory implements Function0 {

    static final EntryStateFactory INSTANCE = new EntryStateFactory();

    private EntryStateFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DeviceTypeStruct(0, (short) 0, null);
    }
}
