/*
 * Stores a program-guide end time into a map passed in at construction, under the GetProgramGuide
 * request's endTime key, so whoever holds that map sees it.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UInt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class EndTimeFieldSetter implements Function1<UInt, Unit> {
    private final Map fields;

    public EndTimeFieldSetter(Map fields) {
        this.fields = fields;
    }

    @Override
    public final Unit invoke(UInt endTime) {
        // Overwrites an earlier end time.
        fields.put(ChannelTrait.GetProgramGuideCommand.Request.CommandFields.endTime, endTime);
        return Unit.INSTANCE;
    }
}
