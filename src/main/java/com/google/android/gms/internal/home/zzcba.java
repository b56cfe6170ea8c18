/*
 * A message with an int and two nested zzcbe messages that stay null until set. Its single default
 * instance is built and registered with zzbrq.zzas at class load. zzc returns that default, and
 * case 4 of the dispatch method gives a zzcaz builder.
 */
package com.google.android.gms.internal.home;

public final class zzcba extends zzbrq implements zzbsw {
	private static final zzcba zzf;
	private int zzb;
	private zzcbe zzd;
	private zzcbe zze;

	private zzcba() {}

	static {
		zzcba defaultInstance = new zzcba();
		zzf = defaultInstance;
		zzbrq.zzas(zzcba.class, defaultInstance);
	}

	public static zzcba zzc() {
		return zzf;
	}

	// Indexed by i - 1: 2 = message info, 3 = new instance, 4 = new builder, 5 = default instance.
	@Override
	public final Object zze(int i, Object argument, Object extraArgument) {
		switch (i - 1) {
		case 2:
			Object[] infoObjects = new Object[3];
			infoObjects[0] = "";
			infoObjects[1] = "";
			infoObjects[2] = "";
			return zzbrq.zzat(zzf, "", infoObjects);
		case 3:
			return new zzcba();
		case 4:
			return new zzcaz(null);
		case 5:
			return zzf;
		default:
			return null;
		}
	}
}
