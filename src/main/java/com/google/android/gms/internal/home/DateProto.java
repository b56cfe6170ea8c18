package com.google.android.gms.internal.home;

public final class DateProto extends zzbrq implements zzbsw {
	private static final DateProto zzf;
	private int zzb;
	private int zzd;
	private int zze;

	private DateProto() {
	}

	static {
		DateProto defaultInstance = new DateProto();
		zzf = defaultInstance;
		zzbrq.zzas(DateProto.class, defaultInstance);
	}

	public static DateProtoBuilder zzh() {
		return (DateProtoBuilder) zzf.zzam();
	}

	public static DateProto zzi() {
		return zzf;
	}

	public static DateProto zzm() {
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
			Object[] infoObjects = new Object[3];
			infoObjects[0] = "zzb";
			infoObjects[1] = "zzd";
			infoObjects[2] = "zze";
			return zzbrq.zzat(zzf, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004", infoObjects);
		case 3:
			return new DateProto();
		case 4:
			return new DateProtoBuilder(null);
		case 5:
			return zzf;
		default:
			return null;
		}
	}

	public final int zzf() {
		return zzd;
	}

	public final int zzg() {
		return zze;
	}

	public final void zzj(int i) {
		zzb = i;
	}

	public final void zzk(int i) {
		zzd = i;
	}

	public final void zzl(int i) {
		zze = i;
	}
}
