/*
 * Starts a zzbrk-based builder from the shared zzbfz default instance.
 */
package com.google.android.gms.internal.home;

public final class zzbfy extends zzbrk implements zzbsw {
    private zzbfy() {
        super(zzbfz.zza());
    }

    public zzbfy(byte[] ignored) {
        this();
    }
}
