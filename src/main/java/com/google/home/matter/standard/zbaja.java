package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UByte;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Setter for the 'powerSetting' field of the SetCookingParametersCommand request.
 *
 * <p>Stores the given value in the request's field map.
 */
final class zbaja implements Function1 {
    // 🔒 Immutable reference to the request's field map
    private final Map zba;


    /**
     * Constructs the setter with a mutable map for the request fields.
     */
    public zbaja(Map fields) {
        // Only the reference is kept; writes land directly in the caller's field map.
        this.zba = fields;
    }

    // 🧠 Handles assignment logic for the 'powerSetting' field
    @Override
    public final Object invoke(Object value) {

        // 💡 powerSetting: 8-bit unsigned field
        UByte powerSetting = (UByte) value;
        // A repeated call overwrites the earlier powerSetting. Anything other than a UByte, or
        // null, fails before this put.
        zba.put(MicrowaveOvenControlTrait.SetCookingParametersCommand.Request.CommandFields.powerSetting, powerSetting);

        // ✅ Return Unit to indicate successful write
        return Unit.INSTANCE;
    }
}
