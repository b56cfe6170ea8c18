package com.google.android.gms.internal.home;

import com.google.home.matter.serialization.codec.proto.CodedInputStream;

import kotlin.jvm.functions.Function0;

/**
 * Deferred boolean read: each invoke calls zzot.zzn with the held stream and boxes the result.
 * Nothing runs at construction.
 */
final class zznd implements Function0 {
    private final CodedInputStream zza;

    public zznd(CodedInputStream codedInputStream) {
        this.zza = codedInputStream;
    }

    @Override
    public final Object invoke() {
        return new Boolean(zzot.zzn(this.zza));
    }
}
