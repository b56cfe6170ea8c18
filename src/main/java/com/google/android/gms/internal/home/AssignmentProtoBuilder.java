/*
 * Builds an AssignmentProto in which each setter selects one case of the message's single value. A
 * later setter replaces an earlier one, because every zzs method overwrites both the shared value
 * and its case number.
 */
package com.google.android.gms.internal.home;

public final class AssignmentProtoBuilder extends zzbrk<AssignmentProto, AssignmentProtoBuilder> implements zzbsw {
    AssignmentProtoBuilder() {
        super(AssignmentProto.zzdi());
    }

    /**
     * A null argument throws NullPointerException from requireNonNull in zzs1. The same holds for
     * the other two setters.
     */
    public final AssignmentProtoBuilder zza(zzbdi value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final AssignmentProtoBuilder zzb(String value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final AssignmentProtoBuilder zzc(AutomationExpressionProto value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

}
