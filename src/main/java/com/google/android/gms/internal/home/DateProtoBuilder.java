/*
 * Builds DateProto messages. zza, zzb and zzc set year, month and day; each calls zzB before
 * writing and returns this for chaining.
 */
package com.google.android.gms.internal.home;

public final class DateProtoBuilder extends zzbrk implements zzbsw {
	private DateProtoBuilder() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public final DateProtoBuilder zza(int i) {
		zzB();
		((DateProto) zza).zzj(i);
		return this;
	}

	public final DateProtoBuilder zzb(int i) {
		zzB();
		((DateProto) zza).zzk(i);
		return this;
	}

	public final DateProtoBuilder zzc(int i) {
		zzB();
		((DateProto) zza).zzl(i);
		return this;
	}

	/**
	 * The argument is ignored, and building starts from DateProto's default instance.
	 */
	public DateProtoBuilder(byte[] unused) {
		super(DateProto.zzm());
	}
}
