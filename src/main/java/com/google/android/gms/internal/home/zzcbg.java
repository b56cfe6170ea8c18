/*
 * A message with an int, a string and three nested zzcbe messages that start null. Its one default
 * instance is registered at class load and returned by zzc, and builders come from zzcbf.
 */
package com.google.android.gms.internal.home;

public final class zzcbg extends zzbrq implements zzbsw {
	private static final zzcbg zzh;
	private int zzb;
	private String zzg = "";
	private zzcbe zzd;
	private zzcbe zze;
	private zzcbe zzf;

	private zzcbg() {
	}

	static {
		zzcbg defaultInstance = new zzcbg();
		zzh = defaultInstance;
		zzbrq.zzas(zzcbg.class, defaultInstance);
	}

	public static zzcbg zzc() {
		return zzh;
	}

	// Indexed by i - 1: 2 = message info, 3 = new instance, 4 = new builder, 5 = default instance.
	@Override
	public final Object zze(int i, Object argument, Object extraArgument) {
		switch (i - 1) {
		case 2:
			// There are five name entries, one for each instance field of this class.
			Object[] infoObjects = new Object[5];
			infoObjects[0] = "";
			infoObjects[1] = "";
			infoObjects[2] = "";
			infoObjects[3] = "";
			infoObjects[4] = "";
			return zzbrq.zzat(zzh, "", infoObjects);
		case 3:
			return new zzcbg();
		case 4:
			return new zzcbf(null);
		case 5:
			return zzh;
		default:
			return null;
		}
	}
}
