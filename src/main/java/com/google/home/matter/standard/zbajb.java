package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UByte;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Setter for the 'wattSettingIndex' field of the SetCookingParametersCommand request.
 *
 * <p>Stores the given value in the request's field map.
 */
final class zbajb implements Function1 {
    // 🔒 Immutable reference to the request's field map
    private final Map zba;

    /**
     * Constructs the setter with a mutable map for the request fields.
     */
    public zbajb(Map fields) {
        // The setter shares the caller's field map rather than a copy of it.
        this.zba = fields;
    }

    // 🧠 Handles assignment logic for the 'wattSettingIndex' field
    @Override
    public final Object invoke(Object value) {

        // ⚙️ wattSettingIndex: 8-bit unsigned field
        UByte wattSettingIndex = (UByte) value;
        // put replaces any earlier wattSettingIndex. A value that is not a UByte throws
        // ClassCastException above and leaves the map unchanged.
        zba.put(MicrowaveOvenControlTrait.SetCookingParametersCommand.Request.CommandFields.wattSettingIndex, wattSettingIndex);
        return Unit.INSTANCE;
    }
}
