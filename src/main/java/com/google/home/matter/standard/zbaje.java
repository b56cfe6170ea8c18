package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UByte;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Setter for the 'cookMode' field of the SetCookingParametersCommand request.
 *
 * <p>Stores the given value in the request's field map.
 */
final class zbaje implements Function1 {
    // 🔒 Immutable reference to the request's field map
    private final Map zba;


    /**
     * Constructs the setter with a mutable map for the request fields.
     */
    public zbaje(Map fields) {
        // Writes go into the caller's own field map, held by reference.
        this.zba = fields;
    }

    // 🧠 Handles assignment logic for the 'cookMode' field
    @Override
    public final Object invoke(Object value) {

        // 🔥 cookMode: 8-bit unsigned field
        UByte cookMode = (UByte) value;
        // put overwrites any earlier cookMode. A value that is not a UByte throws
        // ClassCastException above before the map changes.
        zba.put(MicrowaveOvenControlTrait.SetCookingParametersCommand.Request.CommandFields.cookMode, cookMode);
        return Unit.INSTANCE;
    }
}
