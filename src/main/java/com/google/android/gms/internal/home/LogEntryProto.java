package com.google.android.gms.internal.home;

public final class LogEntryProto extends zzbrq<LogEntryProto, LogEntryProtoBuilder> implements zzbsw {
    private static final LogEntryProto zza;
    private zzbtr zzd;
    private zzbpy zze;
    private int zzf;
    private long zzg;

    private LogEntryProto() {
    }

    static {
        LogEntryProto instance = new LogEntryProto();
        zza = instance;
        zzbrq.zzas(LogEntryProto.class, instance);
    }

    public static LogEntryProto zzi() {
        return zza;
    }

    public static LogEntryProtoBuilder zzj() {
        return (LogEntryProtoBuilder) zza.zzam();
    }

    public final zzbtr zzc() {
        return zzd == null ? zzbtr.zzh() : zzd;
    }

    final void zzk(zzbtr value) {
        value.getClass();
        zzd = value;
    }

    public final zzbpy zzf() {
        return zze == null ? zzbpy.zzh() : zze;
    }

    final void zzl(zzbpy value) {
        value.getClass();
        zze = value;
    }

    public final LogSeverityProto zzg() {
        LogSeverityProto value = LogSeverityProto.zzb(zzf);
        return value == null ? LogSeverityProto.UNRECOGNIZED : value;
    }

    final void zzm(LogSeverityProto value) {
        zzf = value.getNumber();
    }

    public final long zzh() {
        return zzg;
    }

    final void zzn(long value) {
        zzg = value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u000c\u0004\u0003", new Object[]{"zzd", "zze", "zzf", "zzg"});
            case 3:
                return new LogEntryProto();
            case 4:
                return new LogEntryProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
