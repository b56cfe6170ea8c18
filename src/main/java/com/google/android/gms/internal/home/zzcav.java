package com.google.android.gms.internal.home;

public final class zzcav extends zzbrk implements zzbsw {
	private zzcav() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public zzcav(byte[] unused) {
		super(zzcaw.zzi());
	}
}
