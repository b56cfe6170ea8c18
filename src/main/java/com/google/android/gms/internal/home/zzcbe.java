/*
 * A message with two ints and a string that starts empty rather than null. Its one default
 * instance is built and registered with zzbrq.zzas at class load, zzc returns it, and builders
 * come from zzcbd.
 */
package com.google.android.gms.internal.home;

public final class zzcbe extends zzbrq implements zzbsw {
	private static final zzcbe zzf;
	private int zzb;
	private int zze;
	private String zzd = "";

	private zzcbe() {
	}

	static {
		zzcbe defaultInstance = new zzcbe();
		zzf = defaultInstance;
		zzbrq.zzas(zzcbe.class, defaultInstance);
	}

	public static zzcbe zzc() {
		return zzf;
	}

	// Indexed by i - 1: 2 = message info, 3 = new instance, 4 = new builder, 5 = default instance.
	@Override
	public final Object zze(int i, Object argument, Object extraArgument) {
		switch (i - 1) {
		case 2:
			return zzbrq.zzat(zzf, "", new Object[]{"", "", ""});
		case 3:
			return new zzcbe();
		case 4:
			return new zzcbd(null);
		case 5:
			return zzf;
		default:
			return null;
		}
	}
}
