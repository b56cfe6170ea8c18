/*
 * Builder for LogEventCommandProto: zza sets its string and zzb its zzcae message, which also sets
 * the lowest bit of the message's int zzb. Each calls zzB() first and rejects null.
 */
package com.google.android.gms.internal.home;

public final class LogEventCommandProtoBuilder extends zzbrk implements zzbsw {
	private LogEventCommandProtoBuilder() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public final LogEventCommandProtoBuilder zza(String str) {
		zzB();
		((LogEventCommandProto) zza).zzf(str);
		return this;
	}

	public final LogEventCommandProtoBuilder zzb(zzcae message) {
		zzB();
		((LogEventCommandProto) zza).zzg(message);
		return this;
	}

	public LogEventCommandProtoBuilder(byte[] unused) {
		super(LogEventCommandProto.zzh());
	}
}
