package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UInt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Setter for the invokeId field of the EnableActionCommand request. */
final class zbak implements Function1 {
    // 🔒 Immutable reference to the fields map of the EnableActionCommand request.
    private final Map zba;

    public zbak(Map fields) {
        // The map is held by reference, so writes reach the caller's request fields.
        this.zba = fields;
    }

    @Override
    public final Object invoke(Object value) {
        UInt invokeId = (UInt) value;
        // put replaces any earlier invokeId. A value that is not a UInt fails the cast above
        // before the map changes.
        zba.put(ActionsTrait.EnableActionCommand.Request.CommandFields.invokeId, invokeId);
        return Unit.INSTANCE;
    }
}
