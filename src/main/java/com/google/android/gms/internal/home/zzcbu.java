package com.google.android.gms.internal.home;

public final class zzcbu extends zzbrk implements zzbsw {
	private zzcbu() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public final zzcbu zza(String str) {
		zzB();
		((zzcbv) zza).zzi(str);
		return this;
	}

	public final zzcbu zzb(long j) {
		zzB();
		((zzcbv) zza).zzj(j);
		return this;
	}

	public final zzcbu zzc(int i) {
		zzB();
		((zzcbv) zza).zzk(i);
		return this;
	}

	public zzcbu(byte[] unused) {
		super(zzcbv.zzl());
	}
}
