package com.google.android.gms.internal.home;

import java.util.Objects;

public final class CreateStructureRequestProto extends zzbrq implements zzbsw {
    private static final CreateStructureRequestProto zzd = new CreateStructureRequestProto();
    private String zzb = "";

    static {
        zzbrq.zzas(CreateStructureRequestProto.class, zzd);
    }

    private CreateStructureRequestProto() {}

    public static CreateStructureRequestProto zzb(byte[] data) throws zzbsi {
        return (CreateStructureRequestProto) zzbrq.zzaD(zzd, data);
    }

    public static CreateStructureRequestProtoBuilder zzc() {
        return (CreateStructureRequestProtoBuilder) zzd.zzam();
    }

    public static CreateStructureRequestProto zzf() {
        return zzd;
    }

    public final String zza() {
        return zzb;
    }

    public final void zzd(String value) {
        Objects.requireNonNull(value);
        this.zzb = value;
    }

    @Override
    public final Object zze(int operation, Object input, Object extra) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        int index = operation - 1;
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        return null;
                    }
                    return zzd;
                }
                return new CreateStructureRequestProtoBuilder(null);
            }
            return new CreateStructureRequestProto();
        }
        Object[] objects = {"zzb"};
        return zzbrq.zzat(zzd, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
    }
}
