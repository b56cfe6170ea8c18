/*
 * Chained setters for an InteractionClientResponseProto, one per response kind. Each calls zzB,
 * then passes its value to the message. The message's setter throws on null through
 * value.getClass() and stores the value as the single response, with cases 1 to 7 in setter order.
 */
package com.google.android.gms.internal.home;

public final class InteractionClientResponseProtoBuilder extends zzbrk<InteractionClientResponseProto, InteractionClientResponseProtoBuilder> implements zzbsw {
    InteractionClientResponseProtoBuilder() {
        super(InteractionClientResponseProto.zzw());
    }

    public final InteractionClientResponseProtoBuilder zza(zzbxn value) {
        zzB();
        zza.zzr(value);
        return this;
    }

    public final InteractionClientResponseProtoBuilder zzb(WriteObjectsResponseProto value) {
        zzB();
        // For example, zza(x) then zzb(y) leaves case 2, so zzg() returns zzbxn.zzg() and zzh()
        // returns y.
        zza.zzs(value);
        return this;
    }

    public final InteractionClientResponseProtoBuilder zzc(SendCommandsResponseProto value) {
        zzB();
        zza.zzt(value);
        return this;
    }

    public final InteractionClientResponseProtoBuilder zzd(SubscriptionUpdate value) {
        zzB();
        zza.zzu(value);
        return this;
    }

    public final InteractionClientResponseProtoBuilder zze(zzbyd value) {
        zzB();
        zza.zzv(value);
        return this;
    }

    public final InteractionClientResponseProtoBuilder zzf(zzbwg value) {
        zzB();
        zza.zzx(value);
        return this;
    }

    public final InteractionClientResponseProtoBuilder zzg(zzbye value) {
        zzB();
        zza.zzy(value);
        return this;
    }
}
