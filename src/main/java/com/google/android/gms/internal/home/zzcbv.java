package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzcbv extends zzbrq implements zzbsw {
	private static final zzcbv zzf;
	private long zzd;
	private int zze;
	private String zzb = "";

	private zzcbv() {
	}

	static {
		zzcbv defaultInstance = new zzcbv();
		zzf = defaultInstance;
		zzbrq.zzas(zzcbv.class, defaultInstance);
	}

	public static zzcbu zzh() {
		return (zzcbu) zzf.zzam();
	}

	public static zzcbv zzl() {
		return zzf;
	}

	public final String zzc() {
		return zzb;
	}

	// Indexed by i - 1: 2 = message info, 3 = new instance, 4 = new builder, 5 = default instance.
	@Override
	public final Object zze(int i, Object argument, Object extraArgument) {
		switch (i - 1) {
		case 2:
			return zzbrq.zzat(zzf, "",
					new Object[]{"", "", ""});
		case 3:
			return new zzcbv();
		case 4:
			return new zzcbu(null);
		case 5:
			return zzf;
		default:
			return null;
		}
	}

	public final long zzf() {
		return zzd;
	}

	public final int zzg() {
		return zze;
	}

	public final void zzi(String str) {
		Objects.requireNonNull(str);
		zzb = str;
	}

	public final void zzj(long j) {
		zzd = j;
	}

	public final void zzk(int i) {
		zze = i;
	}
}
