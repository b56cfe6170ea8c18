package com.google.android.gms.internal.home;

// The metadata a first-party client attaches to an automation; this client keeps it as it came.
public final class FirstPartyClientMetadataProto extends zzbrq<FirstPartyClientMetadataProto, FirstPartyClientMetadataProtoBuilder> implements zzbsw {
    private static final FirstPartyClientMetadataProto zza;

    static {
        FirstPartyClientMetadataProto instance = new FirstPartyClientMetadataProto();
        zza = instance;
        zzbrq.zzas(FirstPartyClientMetadataProto.class, instance);
    }

    private FirstPartyClientMetadataProto() {
    }

    static FirstPartyClientMetadataProto zzdi() {
        return zza;
    }

    public static FirstPartyClientMetadataProto zza(zzbql bytes) throws zzbsi {
        return (FirstPartyClientMetadataProto) zzbrq.zzaD(zza, bytes.zzb.toByteArray());
    }

    public final zzbql zzab() {
        return new zzbql(toByteString());
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000",
                        new Object[]{});
            case 3:
                return new FirstPartyClientMetadataProto();
            case 4:
                return new FirstPartyClientMetadataProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
