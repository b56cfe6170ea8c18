package com.google.android.gms.internal.home;

public final class CommandResponseProto extends zzbrq<CommandResponseProto, CommandResponseProtoBuilder> implements zzbsw {
    private static final CommandResponseProto zza;
    private String zzd = "";
    private zzbpy zze;
    private zzbvy zzf;

    private CommandResponseProto() {
    }

    static {
        CommandResponseProto instance = new CommandResponseProto();
        zza = instance;
        zzbrq.zzas(CommandResponseProto.class, instance);
    }

    public static CommandResponseProto zzf() {
        return zza;
    }

    public static CommandResponseProtoBuilder zzg() {
        return (CommandResponseProtoBuilder) zza.zzam();
    }

    public final String zza() {
        return zzd;
    }

    final void zzh(String value) {
        value.getClass();
        zzd = value;
    }

    public final zzbpy zzb() {
        return zze == null ? zzbpy.zzh() : zze;
    }

    final void zzi(zzbpy value) {
        value.getClass();
        zze = value;
    }

    public final boolean zzd() {
        return zzf != null;
    }

    public final zzbvy zzc() {
        return zzf == null ? zzbvy.zzh() : zzf;
    }

    final void zzj(zzbvy value) {
        value.getClass();
        zzf = value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0009\u0003\u0009", new Object[]{"zzd", "zze", "zzf"});
            case 3:
                return new CommandResponseProto();
            case 4:
                return new CommandResponseProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
