/*
 * A message holding a map and two lists. It is registered with zzbrq.zzas when the class loads and
 * is also passed to zzbrq.zzau with zzbbj's default, the number 22 and type MESSAGE. zzh parses
 * one from bytes. The readers return the lists directly and the map read-only.
 */
package com.google.android.gms.internal.home;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class zzcaw extends zzbrq implements zzbsw {
	private static final zzcaw zzf;
	private zzbsq zze = zzbsq.zza();
	private zzbsc zzb = zzbrq.zzaz();
	private zzbsc zzd = zzbrq.zzaz();

	private zzcaw() {
	}

	static {
		zzcaw defaultInstance = new zzcaw();
		zzf = defaultInstance;
		zzbrq.zzas(zzcaw.class, defaultInstance);
		zzbrq.zzau(zzbbj.zza(), zzf,
				zzf, null, 22, zzbug.MESSAGE, zzcaw.class);
	}

	/**
	 * Failures surface as the zzbsi that zzbrq.zzaD declares.
	 */
	public static zzcaw zzh(byte[] bytes) throws zzbsi {
		return (zzcaw) zzbrq.zzaD(zzf, bytes);
	}

	public static zzcaw zzi() {
		return zzf;
	}

	public final List zzc() {
		return zzb;
	}

	// Indexed by i - 1: 2 = message info, 3 = new instance, 4 = new builder, 5 = default instance.
	@Override
	public final Object zze(int i, Object argument, Object extraArgument) {
		switch (i - 1) {
		case 2:
			Object[] infoObjects = new Object[4];
			infoObjects[0] = "";
			infoObjects[1] = "";
			infoObjects[2] = "";
			// The map's entries are described as string keys mapped to zzcau messages, with
			// zzcau's default as the value default.
			infoObjects[3] = zzbsp.zza(zzbug.STRING, "", zzbug.MESSAGE,
					zzcau.zzh());
			return zzbrq.zzat(zzf, "", infoObjects);
		case 3:
			return new zzcaw();
		case 4:
			return new zzcav(null);
		case 5:
			return zzf;
		default:
			return null;
		}
	}

	public final List zzf() {
		return zzd;
	}

	public final Map zzg() {
		// The wrapper blocks writes through the returned map but still reflects later changes to
		// zze.
		return Collections.unmodifiableMap(zze);
	}
}
