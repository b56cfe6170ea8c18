package com.google.android.gms.internal.home;

public final class zzcbl extends zzbrk implements zzbsw {
	private zzcbl() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public final zzcbl zza(int i) {
		zzB();
		((zzcbm) zza).zzj(i);
		return this;
	}

	public final zzcbl zzb(int i) {
		zzB();
		((zzcbm) zza).zzk(i);
		return this;
	}

	public final zzcbl zzc(int i) {
		zzB();
		((zzcbm) zza).zzl(i);
		return this;
	}

	public zzcbl(byte[] unused) {
		super(zzcbm.zzm());
	}
}
