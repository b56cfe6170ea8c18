package com.google.android.gms.internal.home;

public final class zzcax extends zzbrk implements zzbsw {
	private zzcax() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public final zzcax zza(String str) {
		zzB();
		((zzcay) zza).zzf(str);
		return this;
	}

	public final zzcax zzb(zzcae message) {
		zzB();
		((zzcay) zza).zzg(message);
		return this;
	}

	public zzcax(byte[] unused) {
		super(zzcay.zzh());
	}
}
