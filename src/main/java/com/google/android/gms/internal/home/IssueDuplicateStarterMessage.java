package com.google.android.gms.internal.home;

// A validation issue about starters that stand twice: the ids of the duplicate nodes.
public final class IssueDuplicateStarterMessage extends zzbrq<IssueDuplicateStarterMessage, IssueDuplicateStarterMessage.Builder> implements zzbsw {
    static final IssueDuplicateStarterMessage zzd;
    private zzbsc zzf1 = zzbrq.zzaz();

    static {
        IssueDuplicateStarterMessage instance = new IssueDuplicateStarterMessage();
        zzd = instance;
        zzbrq.zzas(IssueDuplicateStarterMessage.class, instance);
    }

    private IssueDuplicateStarterMessage() {
    }

    static IssueDuplicateStarterMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<String> zza() {
        return (java.util.List<String>) zzf1;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a",
                        new Object[]{"zzf1"});
            case 3:
                return new IssueDuplicateStarterMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueDuplicateStarterMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueDuplicateStarterMessage.zzd);
        }

        public final Builder zza(Iterable<? extends String> values) {
            zzB();
            if (!zza.zzf1.zza()) {
                zza.zzf1 = zzbrq.zzaA(zza.zzf1);
            }
            zzbps.zzae(values, zza.zzf1);
            return this;
        }

    }
}
