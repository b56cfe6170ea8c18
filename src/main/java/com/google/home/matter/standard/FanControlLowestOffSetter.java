/*
 * Records a boolean as the lowestOff field of a step-command request, writing into a map the
 * caller owns.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class FanControlLowestOffSetter implements Function1<Boolean, Unit> {
    /**
     * Shared with the caller, which reads back what invoke puts in.
     */
    private final Map map;

    public FanControlLowestOffSetter(Map map) {
        this.map = map;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        Map map = this.map;
        // Unboxing makes a null argument throw NullPointerException; a repeated call overwrites
        // the earlier value.
        map.put(FanControlTrait.StepCommand.Request.CommandFields.lowestOff, Boolean.valueOf(bool.booleanValue()));
        return Unit.INSTANCE;
    }
}
