/*
 * Records a node ID for a logout request: invoke casts its argument to ULong, puts it into the
 * caller's field map under the node key, and returns Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.ULong;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class NodeIdFieldWriter implements Function1 {

    public NodeIdFieldWriter(Map arg) {
        // Keeps the map reference itself, so each put is seen by the code that passed the map in.
        fields = arg;
    }

    public final Object invoke(Object arg) {
        ULong node = (ULong) arg;
        fields.put(AccountLoginTrait.LogoutCommand.Request.CommandFields.node, node);
        return Unit.INSTANCE;
    }

    private final Map fields;
}
