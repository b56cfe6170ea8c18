/*
 * Records a boolean as the wrap field of a step-command request in a map the caller supplies and
 * reads.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class FanControlWrapSetter implements Function1<Boolean, Unit> {
    /**
     * Mutated in place by invoke, so the caller sees every write.
     */
    private final Map map;

    public FanControlWrapSetter(Map map) {
        this.map = map;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        Map map = this.map;
        // Unboxing throws NullPointerException on null; a second call replaces the first value.
        map.put(FanControlTrait.StepCommand.Request.CommandFields.wrap, Boolean.valueOf(bool.booleanValue()));
        return Unit.INSTANCE;
    }
}
