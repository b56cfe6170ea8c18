package com.google.android.gms.internal.home;

public final class zzbyb extends zzbrq<zzbyb, zzbya> implements zzbsw {
    private static final zzbyb zza;
    private int zzc = 0;
    private Object zzd;

    private zzbyb() {
    }

    static {
        zzbyb instance = new zzbyb();
        zza = instance;
        zzbrq.zzas(zzbyb.class, instance);
    }

    public static zzbyb zzw() {
        return zza;
    }

    public static zzbya zzq() {
        return (zzbya) zza.zzam();
    }

    public static zzbyb zzp(byte[] bytes) throws zzbsi {
        return (zzbyb) zzbrq.zzaD(zza, bytes);
    }

    public final zzbxn zzg() {
        return zzc == 1 ? (zzbxn) zzd : zzbxn.zzg();
    }

    final void zzr(zzbxn value) {
        value.getClass();
        zzd = value;
        zzc = 1;
    }

    public final zzbze zzh() {
        return zzc == 2 ? (zzbze) zzd : zzbze.zzg();
    }

    final void zzs(zzbze value) {
        value.getClass();
        zzd = value;
        zzc = 2;
    }

    public final zzbyl zzi() {
        return zzc == 3 ? (zzbyl) zzd : zzbyl.zzg();
    }

    final void zzt(zzbyl value) {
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
                return zzbrq.zzat(zza, "\u0000\u0007\u0001\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000", new Object[]{"zzd", "zzc", zzbxn.class, zzbze.class, zzbyl.class, SubscriptionUpdate.class, zzbyd.class, zzbwg.class, zzbye.class});
            case 3:
                return new zzbyb();
            case 4:
                return new zzbya();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
