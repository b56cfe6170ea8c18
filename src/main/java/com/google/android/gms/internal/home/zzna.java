package com.google.android.gms.internal.home;

import com.google.home.matter.serialization.codec.proto.CodedInputStream;

import kotlin.jvm.functions.Function0;

/**
 * Deferred boolean read: each invoke calls zzot.zzb on the stored stream and boxes the result. The
 * stream is held by reference, not copied.
 */
final class zzna implements Function0 {
    private final CodedInputStream zza;

    public zzna(CodedInputStream codedInputStream) {
        this.zza = codedInputStream;
    }

    @Override
    public final Object invoke() {
        return new Boolean(zzot.zzb(this.zza));
    }
}
