package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzcbk extends zzbrq implements zzbsw {
	private static final zzcbk zzf;
	private int zzb;
	private String zzd = "";
	private zzbsc zze = zzbrq.zzaz();

	private zzcbk() {
	}

	static {
		zzcbk defaultInstance = new zzcbk();
		zzf = defaultInstance;
		zzbrq.zzas(zzcbk.class, defaultInstance);
	}

	public static zzcbj zzg() {
		return (zzcbj) zzf.zzam();
	}

	public static zzcbk zzj() {
		return zzf;
	}

	public final int zzc() {
		return zzb;
	}

	// Indexed by i - 1: 2 = message info, 3 = new instance, 4 = new builder, 5 = default instance.
	@Override
	public final Object zze(int i, Object argument, Object extraArgument) {
		switch (i - 1) {
		case 2:
			Object[] infoObjects = new Object[4];
			infoObjects[0] = "zzb";
			infoObjects[1] = "zzd";
			infoObjects[2] = "zze";
			infoObjects[3] = zzbpy.class;
			return zzbrq.zzat(zzf, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0004\u0002\u0208\u0003\u001b", infoObjects);
		case 3:
			return new zzcbk();
		case 4:
			return new zzcbj(null);
		case 5:
			return zzf;
		default:
			return null;
		}
	}

	public final String zzf() {
		return zzd;
	}

	public final void zzh(int i) {
		zzb = i;
	}

	public final void zzi(String str) {
		Objects.requireNonNull(str);
		zzd = str;
	}
}
