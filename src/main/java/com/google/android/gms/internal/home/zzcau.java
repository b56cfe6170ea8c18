/*
 * A message with three ints, a string and a boolean. Its single default instance is made and
 * passed to zzbrq.zzas when the class loads. zzc, zzf and zzg read two of the ints and the string,
 * and case 4 of the dispatch method hands out a zzcat builder.
 */
package com.google.android.gms.internal.home;

public final class zzcau extends zzbrq implements zzbsw {
	private static final zzcau zzh;
	private int zzb;
	private int zze;
	private String zzf = "";
	private int zzd;
	private boolean zzg;

	private zzcau() {
	}

	static {
		zzcau defaultInstance = new zzcau();
		zzh = defaultInstance;
		zzbrq.zzas(zzcau.class, defaultInstance);
	}

	/**
	 * zzh and zzi both return the same shared default instance.
	 */
	public static zzcau zzh() {
		return zzh;
	}

	public static zzcau zzi() {
		return zzh;
	}

	public final int zzc() {
		return zzd;
	}

	// Indexed by i - 1: 2 = message info, 3 = new instance, 4 = new builder, 5 = default instance.
	@Override
	public final Object zze(int i, Object argument, Object extraArgument) {
		switch (i - 1) {
		case 2:
			Object[] infoObjects = new Object[5];
			infoObjects[0] = "";
			infoObjects[1] = "";
			infoObjects[2] = "";
			infoObjects[3] = "";
			infoObjects[4] = "";
			return zzbrq.zzat(zzh, "", infoObjects);
		case 3:
			return new zzcau();
		case 4:
			return new zzcat(null);
		case 5:
			return zzh;
		default:
			return null;
		}
	}

	public final int zzf() {
		return zze;
	}

	public final String zzg() {
		return zzf;
	}
}
