/*
 * Writes a program-guide start time into a map passed in at construction, under the
 * GetProgramGuide request's startTime key, so whoever holds that map sees it.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UInt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class StartTimeFieldSetter implements Function1<UInt, Unit> {
    private final Map fields;

    public StartTimeFieldSetter(Map fields) {
        this.fields = fields;
    }

    @Override
    public final Unit invoke(UInt startTime) {
        // Replaces any earlier start time.
        fields.put(ChannelTrait.GetProgramGuideCommand.Request.CommandFields.startTime, startTime);
        return Unit.INSTANCE;
    }
}
