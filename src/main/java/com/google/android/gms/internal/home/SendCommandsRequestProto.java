package com.google.android.gms.internal.home;

import java.util.List;

public final class SendCommandsRequestProto extends zzbrq<SendCommandsRequestProto, SendCommandsRequestProtoBuilder> implements zzbsw {
    public static final int zzb = 0;
    private static final SendCommandsRequestProto zza;
    private zzbsc zzd = zzbrq.zzaz();

    private SendCommandsRequestProto() {
    }

    static {
        SendCommandsRequestProto instance = new SendCommandsRequestProto();
        zza = instance;
        zzbrq.zzas(SendCommandsRequestProto.class, instance);
    }

    public static SendCommandsRequestProto zzc() {
        return zza;
    }

    public static SendCommandsRequestProtoBuilder zzf() {
        return (SendCommandsRequestProtoBuilder) zza.zzam();
    }

    public final List zza() {
        return zzd;
    }

    final void zzg(Iterable values) {
        if (!zzd.zza()) {
            zzd = zzbrq.zzaA(zzd);
        }
        zzbps.zzae(values, zzd);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"zzd", ObjectCommandProto.class});
            case 3:
                return new SendCommandsRequestProto();
            case 4:
                return new SendCommandsRequestProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
