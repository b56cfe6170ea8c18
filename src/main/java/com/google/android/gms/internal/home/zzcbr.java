package com.google.android.gms.internal.home;

public final class zzcbr extends zzbrq implements zzbsw {
	private static final zzcbr zze;
	private double zzb;
	private double zzd;

	private zzcbr() {
	}

	static {
		zzcbr defaultInstance = new zzcbr();
		zze = defaultInstance;
		zzbrq.zzas(zzcbr.class, defaultInstance);
	}

	public static zzcbq zzg() {
		return (zzcbq) zze.zzam();
	}

	public static zzcbr zzj() {
		return zze;
	}

	public final double zzc() {
		return zzb;
	}

	// Indexed by i - 1: 2 = message info, 3 = new instance, 4 = new builder, 5 = default instance.
	@Override
	public final Object zze(int i, Object argument, Object extraArgument) {
		switch (i - 1) {
		case 2:
			return zzbrq.zzat(zze, "",
					new Object[]{"", ""});
		case 3:
			return new zzcbr();
		case 4:
			return new zzcbq(null);
		case 5:
			return zze;
		default:
			return null;
		}
	}

	public final double zzf() {
		return zzd;
	}

	public final void zzh(double d) {
		zzb = d;
	}

	public final void zzi(double d) {
		zzd = d;
	}
}
