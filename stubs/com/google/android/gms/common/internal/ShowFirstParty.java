// Stands in for the Play-services client annotation com.google.android.gms.common.internal.ShowFirstParty.
package com.google.android.gms.common.internal;

/** Marks API shown to first-party callers only. */
public @interface ShowFirstParty {
}
