/*
 * Supplies default ExtendedSmokeCoAlarmTrait.AlarmData through the INSTANCE singleton. Each invoke
 * returns a new AlarmData built from a
 * zero long and null arguments.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AlarmDataAttrFactory implements Function0<ExtendedSmokeCoAlarmTrait.AlarmData> {
    static final AlarmDataAttrFactory INSTANCE = new AlarmDataAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedSmokeCoAlarmTrait.AlarmData invoke() {
        return new ExtendedSmokeCoAlarmTrait.AlarmData();
    }

    private AlarmDataAttrFactory() {
    }
}
