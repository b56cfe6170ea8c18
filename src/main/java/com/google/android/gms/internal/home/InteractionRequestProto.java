package com.google.android.gms.internal.home;

public final class InteractionRequestProto extends zzbrq<InteractionRequestProto, InteractionRequestProtoBuilder> implements zzbsw {
    public static final int zzb = 0;
    private static final InteractionRequestProto zza;
    private int zzc = 0;
    private Object zzd;
    private InteractionContextProto zze;

    private InteractionRequestProto() {
    }

    static {
        InteractionRequestProto instance = new InteractionRequestProto();
        zza = instance;
        zzbrq.zzas(InteractionRequestProto.class, instance);
    }

    public static InteractionRequestProto zzo() {
        return zza;
    }

    public static InteractionRequestProtoBuilder zzp() {
        return (InteractionRequestProtoBuilder) zza.zzam();
    }

    public final zzbxj zza() {
        return zzc == 1 ? (zzbxj) zzd : zzbxj.zzc();
    }

    final void zzh(zzbxj value) {
        value.getClass();
        zzd = value;
        zzc = 1;
    }

    public final WriteObjectsRequestProto zzb() {
        return zzc == 2 ? (WriteObjectsRequestProto) zzd : WriteObjectsRequestProto.zzg();
    }

    final void zzi(WriteObjectsRequestProto value) {
        value.getClass();
        zzd = value;
        zzc = 2;
    }

    public final zzbxt zzc() {
        return zzc == 3 ? (zzbxt) zzd : zzbxt.zzg();
    }

    final void zzj(zzbxt value) {
        value.getClass();
        zzd = value;
        zzc = 3;
    }

    public final zzbxp zzd() {
        return zzc == 4 ? (zzbxp) zzd : zzbxp.zzg();
    }

    final void zzk(zzbxp value) {
        value.getClass();
        zzd = value;
        zzc = 4;
    }

    public final SendCommandsRequestProto zze() {
        return zzc == 5 ? (SendCommandsRequestProto) zzd : SendCommandsRequestProto.zzc();
    }

    final void zzl(SendCommandsRequestProto value) {
        value.getClass();
        zzd = value;
        zzc = 5;
    }

    public final InteractionContextProto zzf() {
        return zze == null ? InteractionContextProto.zzc() : zze;
    }

    final void zzm(InteractionContextProto value) {
        value.getClass();
        zze = value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0006\u0001\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006\u0009", new Object[]{"zzd", "zzc", zzbxj.class, WriteObjectsRequestProto.class, zzbxt.class, zzbxp.class, SendCommandsRequestProto.class, "zze"});
            case 3:
                return new InteractionRequestProto();
            case 4:
                return new InteractionRequestProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
