/*
 * Records a boolean as the replaceEndpoints field of a join-group request, writing into a map the
 * caller owns.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class JoinGroupReplaceEndpointsSetter implements Function1<Boolean, Unit> {
    /**
     * Mutated in place, so the caller sees each write.
     */
    private final Map map;

    public JoinGroupReplaceEndpointsSetter(Map map) {
        this.map = map;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        Map map = this.map;
        // Unboxing throws NullPointerException on a null argument; a later call overwrites the
        // value.
        map.put(GroupcastTrait.JoinGroupCommand.Request.CommandFields.replaceEndpoints, Boolean.valueOf(bool.booleanValue()));
        return Unit.INSTANCE;
    }
}
