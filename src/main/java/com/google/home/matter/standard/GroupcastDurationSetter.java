/*
 * Stores a UShort as the durationSeconds field of a groupcast testing-command request, in a map
 * shared with the caller.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UShort;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class GroupcastDurationSetter implements Function1<UShort, Unit> {
    /**
     * Belongs to the caller, which sees each write.
     */
    private final Map map;

    public GroupcastDurationSetter(Map map) {
        this.map = map;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(UShort uShort) {
        Map map = this.map;
        // The value is put in as given, with no unboxing, and a later call replaces it.
        map.put(GroupcastTrait.GroupcastTestingCommand.Request.CommandFields.durationSeconds, uShort);
        return Unit.INSTANCE;
    }
}
