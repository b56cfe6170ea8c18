/*
 * Builds an InteractionContext by forwarding each setter to one instance made up front. Every
 * setter returns the builder for chaining. build returns that same instance, so later setter calls
 * still change a context already built.
 */
package com.google.android.gms.home.interaction;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.home.zzbtr;

public final class ContextBuilder {
  private final InteractionContext context = new InteractionContext(null);
  
  public final InteractionContext build() {
    return this.context;
  }
  
  public final ContextBuilder setEnabled(@Nullable Boolean paramBoolean) {
    this.context.setEnabled(paramBoolean);
    return this;
  }
  
  public final ContextBuilder setLabel(@Nullable String paramString) {
    this.context.setLabel(paramString);
    return this;
  }
  
  public final ContextBuilder setOptions(@Nullable zzbtr paramzzbtr) {
    this.context.setOptions(paramzzbtr);
    return this;
  }
}
