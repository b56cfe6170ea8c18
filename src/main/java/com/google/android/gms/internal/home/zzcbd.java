/*
 * Builder for zzcbe, seeded with zzcbe's shared default; the byte[] is ignored.
 */
package com.google.android.gms.internal.home;

public final class zzcbd extends zzbrk implements zzbsw {
	private zzcbd() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public zzcbd(byte[] unused) {
		super(zzcbe.zzc());
	}
}
