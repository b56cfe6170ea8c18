/*
 * Source of a single long value, read through zza().
 */
package com.google.android.gms.internal.home;

public interface zzbof {
    long zza();
}
