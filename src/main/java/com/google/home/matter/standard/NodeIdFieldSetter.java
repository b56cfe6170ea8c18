/*
 * Acts as a Function1 callback that writes a ULong argument into the field map it was given, under
 * the node key of the login command request, and returns Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.ULong;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class NodeIdFieldSetter implements Function1 {
    /**
     * This is the caller's map reference, so writes made here are visible to the caller.
     */
    private final Map fields;

    public NodeIdFieldSetter(Map map) {
        this.fields = map;
    }

    @Override
    public final Object invoke(Object t) {
        ULong node = (ULong) t;
        // A non-ULong argument fails the cast above; under the Map contract, a later call replaces
        // any earlier value for the same key.
        this.fields.put(AccountLoginTrait.LoginCommand.Request.CommandFields.node, node);
        return Unit.INSTANCE;
    }
}
