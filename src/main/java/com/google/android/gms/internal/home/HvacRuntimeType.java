/*
 * Enumerates HVAC runtime stages, each carrying a fixed wire number from 0 to 13, plus
 * UNRECOGNIZED with -1.
 */
package com.google.android.gms.internal.home;

public enum HvacRuntimeType implements EnumLite {
    HVAC_RUNTIME_TYPE_UNSPECIFIED(0),
    HVAC_RUNTIME_TYPE_STAGE_HEAT1(1),
    HVAC_RUNTIME_TYPE_STAGE_HEAT2(2),
    HVAC_RUNTIME_TYPE_STAGE_HEAT3(3),
    HVAC_RUNTIME_TYPE_STAGE_COOL1(4),
    HVAC_RUNTIME_TYPE_STAGE_COOL2(5),
    HVAC_RUNTIME_TYPE_STAGE_COOL3(6),
    HVAC_RUNTIME_TYPE_STAGE_AUX_HEAT1(7),
    HVAC_RUNTIME_TYPE_STAGE_AUX_HEAT2(8),
    HVAC_RUNTIME_TYPE_STAGE_ALTERNATE_HEAT1(9),
    HVAC_RUNTIME_TYPE_STAGE_ALTERNATE_HEAT2(10),
    HVAC_RUNTIME_TYPE_STAGE_EMERGENCY_HEAT(11),
    HVAC_RUNTIME_TYPE_ANY_HEAT(12),
    HVAC_RUNTIME_TYPE_ANY_COOL(13),
    UNRECOGNIZED(-1);

    private final int number;

    private HvacRuntimeType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        // Only UNRECOGNIZED skips its stored -1 and returns zzbsd.zza() instead.
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        return zzbsd.zza();
    }

    @Override
    public final String toString() {
        // Uses the raw number even for UNRECOGNIZED, so that constant prints "-1", and
        // HVAC_RUNTIME_TYPE_STAGE_COOL1 prints "4".
        return Integer.toString(this.number);
    }
}
