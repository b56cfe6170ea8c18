/*
 * Supplies default ExtendedSmokeCoAlarmTrait.AlarmData through the INSTANCE singleton. Each invoke
 * reads the smoke and CO alarm Attributes.Adapter field, then returns a new AlarmData built from a
 * zero long and null arguments.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AlarmDataAttrFactory implements Function0<ExtendedSmokeCoAlarmTrait.AlarmData> {
    static final AlarmDataAttrFactory INSTANCE = new AlarmDataAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedSmokeCoAlarmTrait.AlarmData invoke() {
        // Reads the adapter field before building the default value.
        int i = ExtendedSmokeCoAlarmTrait.Attributes.Adapter.initMarker;
        return new ExtendedSmokeCoAlarmTrait.AlarmData(0L, null, null, null, null, null, 63, null);
    }

    private AlarmDataAttrFactory() {
    }
}
