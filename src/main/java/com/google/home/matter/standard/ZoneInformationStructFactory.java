/*
 * Supplies a new ZoneInformationStruct with all fields at their declared defaults on each invoke,
 * through one stateless shared INSTANCE.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ZoneInformationStructFactory implements Function0<ZoneManagementTrait.ZoneInformationStruct> {
    static final ZoneInformationStructFactory INSTANCE = new ZoneInformationStructFactory();

    private ZoneInformationStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final ZoneManagementTrait.ZoneInformationStruct invoke() {
        int adapterId = ZoneManagementTrait.Attributes.Adapter.id;
        // Mask 15 (binary 1111) marks the four leading arguments, so each takes its declared
        // default instead of the zero or null passed.
        return new ZoneManagementTrait.ZoneInformationStruct((short) 0, null, null, null, 15, null);
    }
}
