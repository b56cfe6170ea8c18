package com.google.android.gms.internal.home;

public final class SupportCheckProto extends zzbrq<SupportCheckProto, SupportCheckProtoBuilder> implements zzbsw {
    private static final SupportCheckProto zza;
    private int zzc = 0;
    private Object zzd;
    private int zze;

    private SupportCheckProto() {
    }

    static {
        SupportCheckProto instance = new SupportCheckProto();
        zza = instance;
        zzbrq.zzas(SupportCheckProto.class, instance);
    }

    public static SupportCheckProto zzi() {
        return zza;
    }

    public static SupportCheckProtoBuilder zzc() {
        return (SupportCheckProtoBuilder) zza.zzam();
    }

    public final SupportTypeProto zza() {
        SupportTypeProto value = SupportTypeProto.zzb(zze);
        return value == null ? SupportTypeProto.UNRECOGNIZED : value;
    }

    final void zzf(SupportTypeProto value) {
        zze = value.getNumber();
    }

    public final String zzb() {
        return zzc == 2 ? (String) zzd : "";
    }

    final void zzg(String value) {
        value.getClass();
        zzd = value;
        zzc = 2;
    }

    public final String zze() {
        return zzc == 3 ? (String) zzd : "";
    }

    final void zzh(String value) {
        value.getClass();
        zzd = value;
        zzc = 3;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000c\u0002\u023b\u0000\u0003\u023b\u0000", new Object[]{"zzd", "zzc", "zze"});
            case 3:
                return new SupportCheckProto();
            case 4:
                return new SupportCheckProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
