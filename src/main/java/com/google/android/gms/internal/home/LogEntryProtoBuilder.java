/*
 * Chained builder over LogEntryProto, starting from its default instance. Each setter calls zzB()
 * and then the message's package-private setter.
 */
package com.google.android.gms.internal.home;

public final class LogEntryProtoBuilder extends zzbrk<LogEntryProto, LogEntryProtoBuilder> implements zzbsw {
    LogEntryProtoBuilder() {
        super(LogEntryProto.zzi());
    }

    public final LogEntryProtoBuilder zza(zzbtr value) {
        zzB();
        zza.zzk(value);
        return this;
    }

    public final LogEntryProtoBuilder zzb(zzbpy value) {
        zzB();
        zza.zzl(value);
        return this;
    }

    /**
     * Stores the severity's number. A null value fails on getNumber(), and UNRECOGNIZED stores
     * whatever zzbsd.zza() returns.
     */
    public final LogEntryProtoBuilder zzc(LogSeverityProto value) {
        zzB();
        zza.zzm(value);
        return this;
    }

    public final LogEntryProtoBuilder zzd(long value) {
        zzB();
        zza.zzn(value);
        return this;
    }
}
