/*
 * A message holding a string zzb, a long zzd and an int zze, each with a getter and a setter. The
 * single default instance, zzf, is built and registered in the static block, and zzh hands out
 * MoneyProtoBuilder instances from it through zzam.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class MoneyProto extends zzbrq implements zzbsw {
	private static final MoneyProto zzf;
	private long zzd;
	private int zze;
	private String zzb = "";

	private MoneyProto() {
	}

	static {
		MoneyProto defaultInstance = new MoneyProto();
		zzf = defaultInstance;
		zzbrq.zzas(MoneyProto.class, defaultInstance);
	}

	public static MoneyProtoBuilder zzh() {
		return (MoneyProtoBuilder) zzf.zzam();
	}

	public static MoneyProto zzl() {
		return zzf;
	}

	public final String zzc() {
		return zzb;
	}

	// Indexed by i - 1: 2 = message info, 3 = new instance, 4 = new builder, 5 = default instance.
	@Override
	public final Object zze(int i, Object argument, Object extraArgument) {
		switch (i - 1) {
		case 2:
			return zzbrq.zzat(zzf, "",
					new Object[]{"", "", ""});
		case 3:
			return new MoneyProto();
		case 4:
			return new MoneyProtoBuilder(null);
		case 5:
			return zzf;
		default:
			return null;
		}
	}

	public final long zzf() {
		return zzd;
	}

	public final int zzg() {
		return zze;
	}

	/**
	 * A null string throws NullPointerException before zzb is touched, so the old value stays.
	 */
	public final void zzi(String str) {
		Objects.requireNonNull(str);
		zzb = str;
	}

	public final void zzj(long j) {
		zzd = j;
	}

	public final void zzk(int i) {
		zze = i;
	}
}
