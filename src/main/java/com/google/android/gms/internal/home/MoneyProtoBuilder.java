/*
 * Chained setters for MoneyProto. zza, zzb and zzc each call zzB and then forward to zzi, zzj and
 * zzk on the message in zza. The public constructor starts from the default instance,
 * MoneyProto.zzl().
 */
package com.google.android.gms.internal.home;

public final class MoneyProtoBuilder extends zzbrk implements zzbsw {
	private MoneyProtoBuilder() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public final MoneyProtoBuilder zza(String str) {
		zzB();
		((MoneyProto) zza).zzi(str);
		return this;
	}

	public final MoneyProtoBuilder zzb(long j) {
		zzB();
		((MoneyProto) zza).zzj(j);
		return this;
	}

	public final MoneyProtoBuilder zzc(int i) {
		zzB();
		((MoneyProto) zza).zzk(i);
		return this;
	}

	public MoneyProtoBuilder(byte[] unused) {
		super(MoneyProto.zzl());
	}
}
