/*
 * Builder for zzbmy messages, starting from the shared default instance that zzbmy.zza() returns.
 */
package com.google.android.gms.internal.home;

public final class zzbmx extends zzbrk implements zzbsw {
    public zzbmx(byte[] ignored) {
        super(zzbmy.zza());
    }

    // Never used; always throws.
    private zzbmx() {
        super(null);
        throw null;
    }
}
