/*
 * Sorts zzabv components first. Each side maps to !(instanceof zzabv), and false orders before
 * true, so a zzabv compared with any other zzum gives -1.
 */
package com.google.android.gms.internal.home;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class zzuh implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(Boolean.valueOf(!(((zzum) first) instanceof zzabv)), Boolean.valueOf(!(((zzum) second) instanceof zzabv)));
    }
}
