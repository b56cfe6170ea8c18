package com.google.android.gms.internal.home;

import java.util.Objects;

public final class LocalizedTextProto extends zzbrq implements zzbsw {
	private static final LocalizedTextProto zze;
	private String zzb = "";
	private String zzd = "";

	private LocalizedTextProto() {
	}

	static {
		LocalizedTextProto defaultInstance = new LocalizedTextProto();
		zze = defaultInstance;
		zzbrq.zzas(LocalizedTextProto.class, defaultInstance);
	}

	public static LocalizedTextProtoBuilder zzg() {
		return (LocalizedTextProtoBuilder) zze.zzam();
	}

	public static LocalizedTextProto zzj() {
		return zze;
	}

	public final String zzc() {
		return zzb;
	}

	// Indexed by i - 1: 2 = message info, 3 = new instance, 4 = new builder, 5 = default instance.
	@Override
	public final Object zze(int i, Object argument, Object extraArgument) {
		switch (i - 1) {
		case 2:
			return zzbrq.zzat(zze, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208",
					new Object[]{"zzb", "zzd"});
		case 3:
			return new LocalizedTextProto();
		case 4:
			return new LocalizedTextProtoBuilder(null);
		case 5:
			return zze;
		default:
			return null;
		}
	}

	public final String zzf() {
		return zzd;
	}

	public final void zzh(String str) {
		Objects.requireNonNull(str);
		zzb = str;
	}

	public final void zzi(String str) {
		Objects.requireNonNull(str);
		zzd = str;
	}
}
