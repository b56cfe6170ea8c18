/*
 * Builder for zzbjo whose only mutator runs zzB, then sets the message's string and returns
 * itself.
 */
package com.google.android.gms.internal.home;

public final class zzbjn extends zzbrk implements zzbsw {
    public final zzbjn zza(String value) {
        zzB();
        ((zzbjo) this.zza).zzd(value);
        return this;
    }

    // Not meant to be called; always throws.
    private zzbjn() {
        super(null);
        throw null;
    }

    public zzbjn(byte[] bytes) {
        super(zzbjo.zzf());
    }
}
