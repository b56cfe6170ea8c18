package com.google.android.gms.internal.home;

public final class InteractionClientResponseProto extends zzbrq<InteractionClientResponseProto, InteractionClientResponseProtoBuilder> implements zzbsw {
    private static final InteractionClientResponseProto zza;
    private int zzc = 0;
    private Object zzd;

    private InteractionClientResponseProto() {
    }

    static {
        InteractionClientResponseProto instance = new InteractionClientResponseProto();
        zza = instance;
        zzbrq.zzas(InteractionClientResponseProto.class, instance);
    }

    public static InteractionClientResponseProto zzw() {
        return zza;
    }

    public static InteractionClientResponseProtoBuilder zzq() {
        return (InteractionClientResponseProtoBuilder) zza.zzam();
    }

    public static InteractionClientResponseProto zzp(byte[] bytes) throws zzbsi {
        return (InteractionClientResponseProto) zzbrq.zzaD(zza, bytes);
    }

    public final zzbxn zzg() {
        return zzc == 1 ? (zzbxn) zzd : zzbxn.zzg();
    }

    final void zzr(zzbxn value) {
        value.getClass();
        zzd = value;
        zzc = 1;
    }

    public final WriteObjectsResponseProto zzh() {
        return zzc == 2 ? (WriteObjectsResponseProto) zzd : WriteObjectsResponseProto.zzg();
    }

    final void zzs(WriteObjectsResponseProto value) {
        value.getClass();
        zzd = value;
        zzc = 2;
    }

    public final SendCommandsResponseProto zzi() {
        return zzc == 3 ? (SendCommandsResponseProto) zzd : SendCommandsResponseProto.zzg();
    }

    final void zzt(SendCommandsResponseProto value) {
        value.getClass();
        zzd = value;
        zzc = 3;
    }

    public final boolean zzj() {
        return zzc == 4;
    }

    public final SubscriptionUpdate zzk() {
        return zzc == 4 ? (SubscriptionUpdate) zzd : SubscriptionUpdate.getDefaultInstance();
    }

    final void zzu(SubscriptionUpdate value) {
        value.getClass();
        zzd = value;
        zzc = 4;
    }

    public final zzbyd zzn() {
        return zzc == 5 ? (zzbyd) zzd : zzbyd.zzg();
    }

    final void zzv(zzbyd value) {
        value.getClass();
        zzd = value;
        zzc = 5;
    }

    public final boolean zzl() {
        return zzc == 6;
    }

    public final zzbwg zzm() {
        return zzc == 6 ? (zzbwg) zzd : zzbwg.zzg();
    }

    final void zzx(zzbwg value) {
        value.getClass();
        zzd = value;
        zzc = 6;
    }

    public final zzbye zzo() {
        return zzc == 7 ? (zzbye) zzd : zzbye.zzf();
    }

    final void zzy(zzbye value) {
        value.getClass();
        zzd = value;
        zzc = 7;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0007\u0001\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000", new Object[]{"zzd", "zzc", zzbxn.class, WriteObjectsResponseProto.class, SendCommandsResponseProto.class, SubscriptionUpdate.class, zzbyd.class, zzbwg.class, zzbye.class});
            case 3:
                return new InteractionClientResponseProto();
            case 4:
                return new InteractionClientResponseProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
