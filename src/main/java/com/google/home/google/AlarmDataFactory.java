/*
 * Singleton Function0 that returns a new ExtendedSmokeCoAlarmTrait.AlarmData from a zero long and
 * null values on each invoke; it performs the same Attributes.Adapter field read as
 * AlarmDataAttrFactory.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AlarmDataFactory implements Function0<ExtendedSmokeCoAlarmTrait.AlarmData> {
    static final AlarmDataFactory INSTANCE = new AlarmDataFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedSmokeCoAlarmTrait.AlarmData invoke() {
        // Reads the adapter field before building the default value.
        int i = ExtendedSmokeCoAlarmTrait.Attributes.Adapter.initMarker;
        return new ExtendedSmokeCoAlarmTrait.AlarmData(0L, null, null, null, null, null, 63, null);
    }

    private AlarmDataFactory() {
    }
}
