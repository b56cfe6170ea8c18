/*
 * Stores its argument as the cancel request field in a map that it shares by reference with its
 * creator.
 */
package com.google.home.google;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ArmDisarmCancelSetter implements Function1 {
    private final Map fields;

    public ArmDisarmCancelSetter(Map map) {
        this.fields = map;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Throws NullPointerException on a null argument before the map is touched.
        p0.getClass();
        ArmDisarmTrait.ArmDisarmCommand.Request.CommandFields commandFields = ArmDisarmTrait.ArmDisarmCommand.Request.CommandFields.cancel;
        this.fields.put(commandFields, p0);
        return Unit.INSTANCE;
    }
}
