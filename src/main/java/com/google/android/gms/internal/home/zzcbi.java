package com.google.android.gms.internal.home;

public final class zzcbi extends zzbrq implements zzbsw {
	public static final int zzb = 0;
	private static final zzcbi zzg;
	private zzbsq zzf = zzbsq.zza();
	private String zzd = "";
	private String zze = "";

	private zzcbi() {
	}

	static {
		zzcbi defaultInstance = new zzcbi();
		zzg = defaultInstance;
		zzbrq.zzas(zzcbi.class, defaultInstance);
	}

	public static zzcbi zzg() {
		return zzg;
	}

	public final String zzc() {
		return zzd;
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
			infoObjects[3] = zzbsp.zza(zzbug.STRING, "", zzbug.STRING, "");
			return zzbrq.zzat(zzg, "", infoObjects);
		case 3:
			return new zzcbi();
		case 4:
			return new zzcbh(null);
		case 5:
			return zzg;
		default:
			return null;
		}
	}

	public final String zzf() {
		return zze;
	}
}
