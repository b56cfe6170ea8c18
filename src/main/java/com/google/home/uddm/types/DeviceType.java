package com.google.home.uddm.types;

import com.google.protobuf.Internal;

/** The UDDM device type, a protobuf enum; numbers this build does not know read as null. */
public enum DeviceType implements Internal.EnumLite {
    DEVICE_TYPE_UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int number;

    DeviceType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    public static DeviceType forNumber(int number) {
        for (DeviceType type : values()) {
            if (type != UNRECOGNIZED && type.number == number) {
                return type;
            }
        }
        return null;
    }
}
