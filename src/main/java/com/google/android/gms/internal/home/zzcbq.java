package com.google.android.gms.internal.home;

public final class zzcbq extends zzbrk implements zzbsw {
	private zzcbq() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public final zzcbq zza(double d) {
		zzB();
		((zzcbr) zza).zzh(d);
		return this;
	}

	public final zzcbq zzb(double d) {
		zzB();
		((zzcbr) zza).zzi(d);
		return this;
	}

	public zzcbq(byte[] unused) {
		super(zzcbr.zzj());
	}
}
