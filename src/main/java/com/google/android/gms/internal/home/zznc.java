package com.google.android.gms.internal.home;

import com.google.home.matter.serialization.codec.proto.CodedInputStream;

import kotlin.jvm.functions.Function0;

/**
 * Deferred boolean read: every invoke passes the stored stream to zzot.zzm and boxes the result as
 * a Boolean.
 */
final class zznc implements Function0 {
    private final CodedInputStream zza;

    public zznc(CodedInputStream codedInputStream) {
        this.zza = codedInputStream;
    }

    @Override
    public final Object invoke() {
        return new Boolean(zzot.zzm(this.zza));
    }
}
