/*
 * Chained setters for an IfBranchProto; each calls zzB, then hands its value to the message, which
 * throws NullPointerException on null.
 */
package com.google.android.gms.internal.home;

public final class IfBranchProtoBuilder extends zzbrk<IfBranchProto, IfBranchProtoBuilder> implements zzbsw {
    IfBranchProtoBuilder() {
        super(IfBranchProto.zzdi());
    }

    public final IfBranchProtoBuilder zza(AutomationExpressionProto value) {
        zzB();
        // This sets the condition case to 1, so zza() on the branch turns true.
        zza.zzs1(value);
        return this;
    }

    public final IfBranchProtoBuilder zzb(AutomationNodeProto value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

}
