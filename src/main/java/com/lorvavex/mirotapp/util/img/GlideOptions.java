package com.lorvavex.mirotapp.util.img;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} type that {@link GlideRequests} keeps as its request options.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

  /**
   * Merges other into these options. The base method returns this instance (or its clone when
   * auto-clone is on), which is a GlideOptions, so the cast holds.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions apply(@NonNull RequestOptions other) {
    return (GlideOptions) super.apply(other);
  }
}
