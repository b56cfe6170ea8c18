package com.google.android.gms.internal.home;

import java.util.List;

public final class SendCommandsResponseProto extends zzbrq<SendCommandsResponseProto, SendCommandsResponseProtoBuilder> implements zzbsw {
    public static final int zzb = 0;
    private static final SendCommandsResponseProto zza;
    private zzbsc zzd = zzbrq.zzaz();

    private SendCommandsResponseProto() {
    }

    static {
        SendCommandsResponseProto instance = new SendCommandsResponseProto();
        zza = instance;
        zzbrq.zzas(SendCommandsResponseProto.class, instance);
    }

    public static SendCommandsResponseProto zzg() {
        return zza;
    }

    public static SendCommandsResponseProtoBuilder zzh() {
        return (SendCommandsResponseProtoBuilder) zza.zzam();
    }

    public final List<CommandResponseProto> zzc() {
        return zzd;
    }

    final void zzf(Iterable values) {
        if (!zzd.zza()) {
            zzd = zzbrq.zzaA(zzd);
        }
        zzbps.zzae(values, zzd);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"zzd", CommandResponseProto.class});
            case 3:
                return new SendCommandsResponseProto();
            case 4:
                return new SendCommandsResponseProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
