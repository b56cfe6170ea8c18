/*
 * Supplies a new ZoneTriggerControlStruct with all fields at their declared defaults on each
 * invoke, through one stateless shared INSTANCE.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ZoneTriggerControlStructFactory implements Function0<ZoneManagementTrait.ZoneTriggerControlStruct> {
    static final ZoneTriggerControlStructFactory INSTANCE = new ZoneTriggerControlStructFactory();

    private ZoneTriggerControlStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final ZoneManagementTrait.ZoneTriggerControlStruct invoke() {
        int adapterId = ZoneManagementTrait.Attributes.Adapter.id;
        // Mask 63 (binary 111111) has one bit for each of the six leading arguments, so all six
        // take their declared defaults rather than the values passed.
        return new ZoneManagementTrait.ZoneTriggerControlStruct((short) 0, 0, 0, 0, 0, null, 63, null);
    }
}
