package com.google.android.gms.internal.home;

/** Turns the number of a repeated enum field's value into the value, as zzbrz does untyped. */
interface EnumConverter<T> extends zzbrz {
    T fromNumber(int number);

    @Override
    default Object zza(int number) {
        return fromNumber(number);
    }
}
