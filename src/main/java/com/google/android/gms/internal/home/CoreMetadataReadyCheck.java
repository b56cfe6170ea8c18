/*
 * Zero-argument check that returns true only while the captured metadata's state is READY. The
 * state is read at each invoke, not when the check is built.
 */
package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

final class CoreMetadataReadyCheck implements Function0 {
    private final CoreMetadata metadata;

    public CoreMetadataReadyCheck(CoreMetadata coreMetadata) {
        this.metadata = coreMetadata;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(this.metadata.getState() == CloudDataState.READY);
    }
}
