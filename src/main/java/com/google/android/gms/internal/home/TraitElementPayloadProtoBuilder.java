/*
 * Builder for TraitElementPayloadProto. Each setter calls zzB(), forwards to the message's zzk to
 * zzo and returns this. zzc, zzd and zze also set presence bits 1, 2 and 4, which the message
 * reports through zzc(), zzf() and zzh().
 */
package com.google.android.gms.internal.home;

public final class TraitElementPayloadProtoBuilder extends zzbrk implements zzbsw {
    public TraitElementPayloadProtoBuilder(byte[] ignored) {
        super(TraitElementPayloadProto.zzp());
    }

    // Never used; always throws.
    private TraitElementPayloadProtoBuilder() {
        super(null);
        throw null;
    }

    public final TraitElementPayloadProtoBuilder zza(String str) {
        zzB();
        ((TraitElementPayloadProto) this.zza).zzk(str);
        return this;
    }

    /**
     * Deprecated like the message's zzb() getter for the same string.
     */
    @Deprecated
    public final TraitElementPayloadProtoBuilder zzb(String str) {
        zzB();
        ((TraitElementPayloadProto) this.zza).zzl(str);
        return this;
    }

    public final TraitElementPayloadProtoBuilder zzc(long value) {
        zzB();
        ((TraitElementPayloadProto) this.zza).zzm(value);
        return this;
    }

    public final TraitElementPayloadProtoBuilder zzd(long value) {
        zzB();
        ((TraitElementPayloadProto) this.zza).zzn(value);
        return this;
    }

    /**
     * A null value throws in zzo before the field or presence bit 4 changes.
     */
    public final TraitElementPayloadProtoBuilder zze(zzbpy value) {
        zzB();
        ((TraitElementPayloadProto) this.zza).zzo(value);
        return this;
    }
}
