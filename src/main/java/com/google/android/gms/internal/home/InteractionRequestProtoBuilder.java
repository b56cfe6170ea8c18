/*
 * Chained setters for an InteractionRequestProto. zza to zze each store one request kind as cases
 * 1 to 5 and replace any earlier one, while zzf sets the context, a separate field.
 */
package com.google.android.gms.internal.home;

public final class InteractionRequestProtoBuilder extends zzbrk<InteractionRequestProto, InteractionRequestProtoBuilder> implements zzbsw {
    InteractionRequestProtoBuilder() {
        super(InteractionRequestProto.zzo());
    }

    public final InteractionRequestProtoBuilder zza(zzbxj value) {
        zzB();
        zza.zzh(value);
        return this;
    }

    public final InteractionRequestProtoBuilder zzb(WriteObjectsRequestProto value) {
        zzB();
        zza.zzi(value);
        return this;
    }

    public final InteractionRequestProtoBuilder zzc(zzbxt value) {
        zzB();
        zza.zzj(value);
        return this;
    }

    public final InteractionRequestProtoBuilder zzd(zzbxp value) {
        zzB();
        zza.zzk(value);
        return this;
    }

    public final InteractionRequestProtoBuilder zze(SendCommandsRequestProto value) {
        zzB();
        zza.zzl(value);
        return this;
    }

    public final InteractionRequestProtoBuilder zzf(InteractionContextProto value) {
        zzB();
        // The context sits outside the request case, so later request setters keep it; a null
        // value throws through getClass().
        zza.zzm(value);
        return this;
    }
}
