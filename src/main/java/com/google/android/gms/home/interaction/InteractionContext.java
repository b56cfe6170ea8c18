package com.google.android.gms.home.interaction;

import android.os.Parcelable;

import androidx.annotation.Nullable;

// The named form of zzaa, built empty and filled by ContextBuilder.
public final class InteractionContext extends zzaa {
    public static final Parcelable.Creator<InteractionContext> CREATOR = (Parcelable.Creator) zzaa.CREATOR;

    // Creates an empty context; the argument is ignored.
    public InteractionContext(@Nullable byte[] ignored) {
    }
}
