package com.google.android.gms.internal.home;

// Turns the number of an enum field's value into the value.
public interface zzbrz {
    Object zza(int number);
}
