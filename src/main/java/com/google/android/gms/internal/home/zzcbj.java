package com.google.android.gms.internal.home;

public final class zzcbj extends zzbrk implements zzbsw {
	private zzcbj() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public final zzcbj zza(int i) {
		zzB();
		((zzcbk) zza).zzh(i);
		return this;
	}

	public final zzcbj zzb(String str) {
		zzB();
		((zzcbk) zza).zzi(str);
		return this;
	}

	public zzcbj(byte[] unused) {
		super(zzcbk.zzj());
	}
}
