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
			infoObjects[0] = "zzd";
			infoObjects[1] = "zze";
			infoObjects[2] = "zzf";
			infoObjects[3] = zzbsp.zza(zzbug.STRING, "", zzbug.STRING, "");
			// Reason 1 and domain 2; the metadata map (3) is not in the schema, as zzbsq is not the
			// runtime's map type, so its entries stay among the unknown fields.
			return zzbrq.zzat(zzg, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", infoObjects);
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
