/*
 * One-argument function that stores an invoke id in a caller-supplied argument map, under the
 * invokeId key of the InstantActionWithTransitionCommand request, and returns Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UInt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class InvokeIdPutter implements Function1 {

    private final Map argumentMap;

    public InvokeIdPutter(final Map argumentMap) {
        this.argumentMap = argumentMap;
    }

    @Override
    public final Object invoke(final Object p1) {
        UInt invokeId1 = (UInt)p1;
        Map argumentMap = this.argumentMap;
        // The map is held by reference, so the caller sees this write, and it replaces any earlier
        // value for the key.
        argumentMap.put(ActionsTrait.InstantActionWithTransitionCommand.Request.CommandFields.invokeId, invokeId1);
        return Unit.INSTANCE;
    }
}
