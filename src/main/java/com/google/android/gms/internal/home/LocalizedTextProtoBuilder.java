/*
 * Builder for LocalizedTextProto: zza writes the string that zzc reads, and zzb the one zzf reads,
 * each after zzB(). Both throw on null through the message's requireNonNull.
 */
package com.google.android.gms.internal.home;

public final class LocalizedTextProtoBuilder extends zzbrk implements zzbsw {
	private LocalizedTextProtoBuilder() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public final LocalizedTextProtoBuilder zza(String str) {
		zzB();
		((LocalizedTextProto) zza).zzh(str);
		return this;
	}

	public final LocalizedTextProtoBuilder zzb(String str) {
		zzB();
		((LocalizedTextProto) zza).zzi(str);
		return this;
	}

	public LocalizedTextProtoBuilder(byte[] unused) {
		super(LocalizedTextProto.zzj());
	}
}
