/*
 * Holds two doubles: zzc reads the one zzh writes, and zzf reads the one zzi writes. The static
 * block builds one default instance and registers it with zzbrq.zzas. zzj returns that instance,
 * and zzg starts a LatLngProtoBuilder from it.
 */
package com.google.android.gms.internal.home;

public final class LatLngProto extends zzbrq implements zzbsw {
	private static final LatLngProto zze;
	private double zzb;
	private double zzd;

	private LatLngProto() {
	}

	static {
		LatLngProto defaultInstance = new LatLngProto();
		zze = defaultInstance;
		zzbrq.zzas(LatLngProto.class, defaultInstance);
	}

	/**
	 * The cast expects zzam to hand back a LatLngProtoBuilder, the type zze creates when i is 5.
	 */
	public static LatLngProtoBuilder zzg() {
		return (LatLngProtoBuilder) zze.zzam();
	}

	public static LatLngProto zzj() {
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
			return new LatLngProto();
		case 4:
			return new LatLngProtoBuilder(null);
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
