/*
 * Glide request manager whose builders come back typed as GlideRequest, so callers can chain the
 * app's request methods without casting. as() is where each GlideRequest is built here; the
 * asBitmap, load and download overrides call the base versions, which build through as(), and only
 * narrow the return type. setRequestOptions wraps a plain RequestOptions in a GlideOptions before
 * storing it.
 */
package com.lorvavex.mirotapp.util.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * {@link RequestManager} that hands out {@link GlideRequest} instances and keeps
 * its request options as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(
      @NonNull Glide glide,
      @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode,
      @NonNull Context context) {
    // The base class uses this lifecycle to pause, resume and clear this manager's requests.
    super(glide, lifecycle, treeNode, context);
  }

  @CheckResult
  @NonNull
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // resourceClass sets the decoded result type, for example Bitmap.class for asBitmap.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @NonNull
  @Override
  public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions other) {
    // Both option setters cast the base result back, which holds because the base returns this
    // manager; apply merges into the current defaults, set replaces them.
    return (GlideRequests) super.applyDefaultRequestOptions(other);
  }

  @NonNull
  @Override
  public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  @CheckResult @NonNull @Override public GlideRequest<Bitmap> asBitmap() {
    // The cast holds because the base asBitmap calls as(Bitmap.class), overridden above.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @CheckResult @NonNull @Override public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @CheckResult @NonNull @Override public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @CheckResult @NonNull @Override public GlideRequest<Drawable> load(
      @Nullable Bitmap bitmap) {
    // Each load overload starts from asDrawable, so the result is a Drawable whatever the model
    // type.
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @CheckResult @NonNull @Override public GlideRequest<Drawable> load(
      @Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @CheckResult @NonNull @Override public GlideRequest<Drawable> load(
      @Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @CheckResult @NonNull @Override public GlideRequest<Drawable> load(
      @Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @CheckResult @NonNull @Override public GlideRequest<Drawable> load(
      @Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @CheckResult @NonNull @Override public GlideRequest<Drawable> load(
      @DrawableRes @Nullable @RawRes Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @Deprecated
  @CheckResult @Override public GlideRequest<Drawable> load(
      @Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @CheckResult @NonNull @Override public GlideRequest<Drawable> load(
      @Nullable byte[] bytes) {
    return (GlideRequest<Drawable>) super.load(bytes);
  }

  @CheckResult @NonNull @Override public GlideRequest<Drawable> load(
      @Nullable Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @CheckResult @NonNull @Override public GlideRequest<File> downloadOnly() {
    // downloadOnly and download fetch the source into the disk cache and yield the cached File
    // rather than a decoded image.
    return (GlideRequest<File>) super.downloadOnly();
  }

  @CheckResult @NonNull @Override public GlideRequest<File> download(
      @Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  @CheckResult @NonNull @Override public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // Options that are already GlideOptions are stored as they are; others are copied into a fresh
    // GlideOptions through apply.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
