package com.google.android.gms.internal.home;

import java.util.Objects;

public final class StatusProto extends zzbrq implements zzbsw {
	private static final StatusProto zzf;
	private int zzb;
	private String zzd = "";
	private zzbsc zze = zzbrq.zzaz();

	private StatusProto() {
	}

	static {
		StatusProto defaultInstance = new StatusProto();
		zzf = defaultInstance;
		zzbrq.zzas(StatusProto.class, defaultInstance);
	}

	public static StatusProtoBuilder zzg() {
		return (StatusProtoBuilder) zzf.zzam();
	}

	public static StatusProto zzj() {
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
			return new StatusProto();
		case 4:
			return new StatusProtoBuilder(null);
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
