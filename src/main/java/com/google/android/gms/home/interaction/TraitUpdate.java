package com.google.android.gms.home.interaction;

import android.os.Parcelable;

import com.google.android.gms.internal.home.SubscriptionUpdate;

// The named form of zzac, which trait callbacks receive.
public final class TraitUpdate extends zzac {
    public static final Parcelable.Creator<TraitUpdate> CREATOR = (Parcelable.Creator) zzac.CREATOR;

    public TraitUpdate(SubscriptionUpdate update) {
        super(update);
    }
}
