package com.google.android.gms.internal.home;

public final class zzcbs extends zzbrk implements zzbsw {
	private zzcbs() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public final zzcbs zza(String str) {
		zzB();
		((zzcbt) zza).zzh(str);
		return this;
	}

	public final zzcbs zzb(String str) {
		zzB();
		((zzcbt) zza).zzi(str);
		return this;
	}

	public zzcbs(byte[] unused) {
		super(zzcbt.zzj());
	}
}
