package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Setter for the 'startAfterSetting' field of the SetCookingParametersCommand request.
 *
 * <p>Stores the given value in the request's field map.
 */
final class zbajc implements Function1 {
    // 🔒 Immutable reference to the request's field map
    private final Map zba;


    /**
     * Constructs the setter with a mutable map for the request fields.
     */
    public zbajc(Map fields) {
        // The map is shared with the caller; nothing is copied.
        this.zba = fields;
    }

    // 🧠 Handles assignment logic for the 'startAfterSetting' field
    @Override
    public final Object invoke(Object value) {

        // 🚦 startAfterSetting: Boolean field
        Boolean startAfterSetting = (Boolean) value;
        // Unboxing throws NullPointerException for a null value, so null never reaches the map.
        boolean unboxed = startAfterSetting;
        // The boxed Boolean is stored, replacing any earlier startAfterSetting entry.
        zba.put(MicrowaveOvenControlTrait.SetCookingParametersCommand.Request.CommandFields.startAfterSetting, startAfterSetting);
        return Unit.INSTANCE;
    }
}
