// Stands in for the Play-services client annotation com.google.android.gms.common.annotation.KeepForSdk.
package com.google.android.gms.common.annotation;

/** Marks API kept for the SDK's own use. */
public @interface KeepForSdk {
}
