/*
 * Builder base that pairs with GeneratedMessage; it only hands the default instance to zzbrk.
 */
package com.google.android.gms.internal.home;

public abstract class GeneratedBuilder<M extends GeneratedMessage<M, B>, B extends GeneratedBuilder<M, B>> extends zzbrk<M, B> {
    protected GeneratedBuilder(M defaultInstance) {
        super(defaultInstance);
    }
}
