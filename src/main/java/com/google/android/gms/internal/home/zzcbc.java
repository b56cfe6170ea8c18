/*
 * A message holding an int, a list, a string and nested zzcbe and zzcbg messages. Its one default
 * instance is registered at class load and returned by zzc, and builders come from zzcbb.
 */
package com.google.android.gms.internal.home;

public final class zzcbc extends zzbrq implements zzbsw {
	private static final zzcbc zzh;
	private int zzb;
	private zzbsc zzf = zzbrq.zzaz();
	private String zzg = "";
	private zzcbe zzd;
	private zzcbg zze;

	private zzcbc() {
	}

	static {
		zzcbc defaultInstance = new zzcbc();
		zzh = defaultInstance;
		zzbrq.zzas(zzcbc.class, defaultInstance);
	}

	public static zzcbc zzc() {
		return zzh;
	}

	// Indexed by i - 1: 2 = message info, 3 = new instance, 4 = new builder, 5 = default instance.
	@Override
	public final Object zze(int i, Object argument, Object extraArgument) {
		switch (i - 1) {
		case 2:
			// zzcbe.class is passed in the message info alongside the field names.
			return zzbrq.zzat(zzh, "",
					new Object[]{"", "", "", "", zzcbe.class, ""});
		case 3:
			return new zzcbc();
		case 4:
			return new zzcbb(null);
		case 5:
			return zzh;
		default:
			return null;
		}
	}
}
