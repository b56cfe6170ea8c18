package com.google.android.gms.internal.home;

/** The StructureTrait message: the structure's name. */
public final class StructureTraitMessage extends zzbrq<StructureTraitMessage, StructureTraitMessage.Builder> implements zzbsw {
    private static final StructureTraitMessage zza;
    private String zzd = "";

    private StructureTraitMessage() {
    }

    static {
        StructureTraitMessage instance = new StructureTraitMessage();
        zza = instance;
        zzbrq.zzas(StructureTraitMessage.class, instance);
    }

    public static StructureTraitMessage parseFrom(byte[] bytes) throws zzbsi {
        return (StructureTraitMessage) zzbrq.zzaD(zza, bytes);
    }

    public static Builder newBuilder() {
        return (Builder) zza.zzam();
    }

    public String getName() {
        return zzd;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"zzd"});
            case 3:
                return new StructureTraitMessage();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<StructureTraitMessage, Builder> implements zzbsw {
        Builder() {
            super(StructureTraitMessage.zza);
        }

        public Builder setName(String value) {
            zzB();
            zza.zzd = value;
            return this;
        }
    }
}
