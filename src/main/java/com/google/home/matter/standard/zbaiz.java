package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UInt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Setter for the 'cookTime' field of the SetCookingParametersCommand request.
 *
 * <p>Stores the given value in the request's field map.
 */
final class zbaiz implements Function1 {
    // 🔒 Immutable reference to the request's field map
    private final Map zba;

    /**
     * Constructs the setter with a mutable map for the request fields.
     */
    public zbaiz(Map fields) {
        // Only the reference is stored, so every write goes straight into the caller's request
        // field map.
        this.zba = fields;
    }

    // 🧠 Handles assignment logic for the 'cookTime' field
    @Override
    public final Object invoke(Object value) {

        // 🎯 cookTime: 32-bit unsigned field
        UInt cookTime = (UInt) value;
        // put replaces any earlier cookTime, so the last call wins. A non-UInt value fails the
        // cast above with ClassCastException before the map is touched.
        zba.put(MicrowaveOvenControlTrait.SetCookingParametersCommand.Request.CommandFields.cookTime, cookTime);
        return Unit.INSTANCE;
    }
}
