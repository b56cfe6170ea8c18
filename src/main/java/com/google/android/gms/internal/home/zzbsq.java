/*
 * zza hands out one shared instance flagged as not mutable. zzc copies the entries into a new map
 * flagged as mutable, and zze reports that flag.
 */
package com.google.android.gms.internal.home;

import java.util.LinkedHashMap;

// A map field's value: frozen once the message is built.
public final class zzbsq<K, V> extends LinkedHashMap<K, V> {
    private static final zzbsq zza = new zzbsq(false);
    private final boolean zzb;

    private zzbsq(boolean mutable) {
        this.zzb = mutable;
    }

    public static zzbsq zza() {
        return zza;
    }

    public boolean zze() {
        return zzb;
    }

    public zzbsq<K, V> zzc() {
        // Entries keep their insertion order in the copy.
        zzbsq<K, V> copy = new zzbsq<>(true);
        copy.putAll(this);
        return copy;
    }
}
