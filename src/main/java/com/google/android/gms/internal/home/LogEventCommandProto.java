package com.google.android.gms.internal.home;

import java.util.Objects;

public final class LogEventCommandProto extends zzbrq implements zzbsw {
	private static final LogEventCommandProto zzf;
	private int zzb;
	private String zzd = "";
	private zzcae zze;

	private LogEventCommandProto() {
	}

	static {
		LogEventCommandProto defaultInstance = new LogEventCommandProto();
		zzf = defaultInstance;
		zzbrq.zzas(LogEventCommandProto.class, defaultInstance);
	}

	public static LogEventCommandProtoBuilder zzc() {
		return (LogEventCommandProtoBuilder) zzf.zzam();
	}

	public static LogEventCommandProto zzh() {
		return zzf;
	}

	// Indexed by i - 1: 2 = message info, 3 = new instance, 4 = new builder, 5 = default instance.
	@Override
	public final Object zze(int i, Object argument, Object extraArgument) {
		switch (i - 1) {
		case 2:
			// Field numbers are not published; set in this file: 1 event name, 2 the event's values (zzcae).
			return zzbrq.zzat(zzf, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000", new Object[]{"zzb", "zzd", "zze"});
		case 3:
			return new LogEventCommandProto();
		case 4:
			return new LogEventCommandProtoBuilder(null);
		case 5:
			return zzf;
		default:
			return null;
		}
	}

	public final void zzf(String str) {
		Objects.requireNonNull(str);
		zzd = str;
	}

	public final void zzg(zzcae message) {
		Objects.requireNonNull(message);
		zze = message;
		zzb |= 1;
	}
}
