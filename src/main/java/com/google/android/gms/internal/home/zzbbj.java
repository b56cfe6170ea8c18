package com.google.android.gms.internal.home;

// The message that trait messages register themselves as extensions of (MatterMappingProto at 74, StringValue,
// zzblk, zzcao); the project reads no field of its own.
public final class zzbbj extends zzbrq<zzbbj, zzbbj.zza> implements zzbsw {
    private static final zzbbj zzb;

    private zzbbj() {
    }

    static {
        zzbbj instance = new zzbbj();
        zzb = instance;
        zzbrq.zzas(zzbbj.class, instance);
    }

    public static zzbbj zza() {
        return zzb;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0000", null);
            case 3:
                return new zzbbj();
            case 4:
                return new zza();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class zza extends zzbrk<zzbbj, zza> implements zzbsw {
        zza() {
            super(zzbbj.zzb);
        }
    }
}
