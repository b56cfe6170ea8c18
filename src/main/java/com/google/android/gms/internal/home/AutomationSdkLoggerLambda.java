package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

/**
 * Single shared instance that supplies the lazy value held by AutomationSdkLoggerHolder.
 */
final class AutomationSdkLoggerLambda implements Function0 {
    static final AutomationSdkLoggerLambda zza = new AutomationSdkLoggerLambda();

    private AutomationSdkLoggerLambda() {
    }

    @Override
    public final Object invoke() {
        // Reads a static of AutomationSdkLoggerHolder so that class is initialized first.
        int ignored = AutomationSdkLoggerHolder.zza;
        return LeveledLoggerFactory.zza("AutomationSdk");
    }
}
