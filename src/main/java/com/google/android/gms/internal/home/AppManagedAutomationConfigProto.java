package com.google.android.gms.internal.home;

// The configuration of an automation that an app manages: whether only that app shows it, and its display names.
public final class AppManagedAutomationConfigProto extends zzbrq<AppManagedAutomationConfigProto, AppManagedAutomationConfigProtoBuilder> implements zzbsw {
    private static final AppManagedAutomationConfigProto zza;
    private boolean zzf1 = false;
    private zzbsc zzf2 = zzbrq.zzaz();

    static {
        AppManagedAutomationConfigProto instance = new AppManagedAutomationConfigProto();
        zza = instance;
        zzbrq.zzas(AppManagedAutomationConfigProto.class, instance);
    }

    private AppManagedAutomationConfigProto() {
    }

    static AppManagedAutomationConfigProto zzdi() {
        return zza;
    }

    public static AppManagedAutomationConfigProtoBuilder zzd() {
        return (AppManagedAutomationConfigProtoBuilder) zza.zzam();
    }

    public static AppManagedAutomationConfigProto zzc(byte[] bytes) throws zzbsi {
        return (AppManagedAutomationConfigProto) zzbrq.zzaD(zza, bytes);
    }

    public final boolean zza() {
        return zzf1;
    }

    final void zzs1(boolean value) {
        zzf1 = value;
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<LocalizedTextProto> zzb() {
        return (java.util.List<LocalizedTextProto>) zzf2;
    }

    final void zzs2(Iterable values) {
        if (!zzf2.zza()) {
            zzf2 = zzbrq.zzaA(zzf2);
        }
        zzbps.zzae(values, zzf2);
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0007\u0002\u001b",
                        new Object[]{"zzf1", "zzf2", LocalizedTextProto.class});
            case 3:
                return new AppManagedAutomationConfigProto();
            case 4:
                return new AppManagedAutomationConfigProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
