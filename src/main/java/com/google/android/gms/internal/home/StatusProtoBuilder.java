/*
 * Builds a StatusProto; each setter calls zzB, then writes the code or message through a cast of
 * zza.
 */
package com.google.android.gms.internal.home;

public final class StatusProtoBuilder extends zzbrk implements zzbsw {
	private StatusProtoBuilder() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public final StatusProtoBuilder zza(int i) {
		zzB();
		((StatusProto) zza).zzh(i);
		return this;
	}

	public final StatusProtoBuilder zzb(String str) {
		zzB();
		((StatusProto) zza).zzi(str);
		return this;
	}

	/**
	 * The argument is ignored; StatusProto's zze passes null here.
	 */
	public StatusProtoBuilder(byte[] unused) {
		super(StatusProto.zzj());
	}
}
