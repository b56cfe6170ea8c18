/*
 * Records a Boolean as the useCurrentContext field of a LaunchContent request, writing it into a
 * field map that the caller owns and passes in.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class UseCurrentContextPutter
implements Function1 {
    private final Map fields;

    public UseCurrentContextPutter(Map map) {
        this.fields = map;
    }

    @Override
    public final Object invoke(Object arg) {
        // A non-Boolean argument fails here with ClassCastException, and a null one fails on the
        // unboxing call below, so the map is only ever written with a real Boolean.
        Boolean value = (Boolean)arg;
        value.booleanValue();
        ContentLauncherTrait.LaunchContentCommand.Request.CommandFields commandFields = ContentLauncherTrait.LaunchContentCommand.Request.CommandFields.useCurrentContext;
        // Map.put replaces any value stored earlier under this key, so when the setter is called
        // more than once, the last value wins.
        this.fields.put(commandFields, value);
        return Unit.INSTANCE;
    }
}
