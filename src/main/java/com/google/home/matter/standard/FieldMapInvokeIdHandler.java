/*
 * A callback that stores the UInt it receives into a shared map under the invokeId field key of
 * the resume action request, and returns Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UInt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class FieldMapInvokeIdHandler implements Function1 {
    /**
     * The map is held by reference, so entries written by invoke are visible to whoever built this
     * handler.
     */
    private final Map fieldMap;

    public FieldMapInvokeIdHandler(Map fieldMap) {
        this.fieldMap = fieldMap;
    }

    @Override
    public final Object invoke(Object it) {
        // A non-UInt argument throws ClassCastException here. A repeated call replaces the earlier
        // entry for the same key.
        UInt invokeId = (UInt) it;
        fieldMap.put(ActionsTrait.ResumeActionCommand.Request.CommandFields.invokeId, invokeId);
        return Unit.INSTANCE;
    }
}
