/*
 * Builder for zzazg that starts from its default instance and exposes the repeated zzazf list.
 */
package com.google.android.gms.internal.home;

import java.util.Collections;
import java.util.List;

public final class zzazd extends zzbrk implements zzbsw {
    // Not meant to be called.
    private zzazd() {
        super(null);
        throw null;
    }

    public final List zza() {
        // Read-only view, so callers can change the list only through zzb.
        return Collections.unmodifiableList(((zzazg) zza).zza());
    }

    public final zzazd zzb(Iterable iterable) {
        zzB();
        ((zzazg) zza).zzd(iterable);
        return this;
    }

    public zzazd(byte[] marker) {
        super(zzazg.zzf());
    }
}
