/*
 * Writes each given connection id into the constructor's map under the set-transport-status
 * connectionId key, overwriting any earlier value.
 */
package com.google.home.google;

import java.util.Map;

import kotlin.UShort;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SetTransportStatusConnectionIdSetter implements Function1 {
    private final Map map;

    public SetTransportStatusConnectionIdSetter(Map map) {
        this.map = map;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a UShort throws ClassCastException here, so the map stays
        // unchanged.
        UShort uShort = (UShort) obj;
        this.map.put(PushAvStreamTransportTrait.SetTransportStatusCommand.Request.CommandFields.connectionId, uShort);
        return Unit.INSTANCE;
    }
}
