/*
 * Typed subclass of Glide's RequestOptions in which every override narrows the return type to
 * GlideOptions, so chained calls keep this type. Static factory methods start a fresh options
 * object with a single setting. The six common no-argument presets are instead built on first use,
 * locked with autoClone and cached in static fields, so later changes to a preset produce a copy
 * rather than altering the shared instance. Each cast relies on the base method returning either
 * this object or a clone of it, and both keep GlideOptions as the runtime class.
 */
package com.sysazo.local.bike.infra.net.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import bitmap.DownsampleStrategy;

import com.bumptech.glide.Priority;

import engine.DiskCacheStrategy;

import load.DecodeFormat;
import load.Key;
import load.Option;
import load.Transformation;

import request.BaseRequestOptions;
import request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Caches for the preset factories. Each stays null until its factory method first runs.
     */
    private static GlideOptions centerCropTransform2;
    private static GlideOptions centerInsideTransform1;
    private static GlideOptions circleCropTransform3;
    private static GlideOptions fitCenterTransform0;
    private static GlideOptions noAnimation5;
    private static GlideOptions noTransformation4;

    public static GlideOptions bitmapTransform(Transformation<Bitmap> transformation) {
        // Builds a new object on every call, so the caller may change the result freely.
        return (GlideOptions) new GlideOptions().transform(transformation);
    }

    public static GlideOptions centerCropTransform() {
        if (centerCropTransform2 == null) {
            // autoClone locks the cached instance, so a later modifying call works on a copy and
            // the shared preset stays unchanged for other callers.
            centerCropTransform2 = new GlideOptions().centerCrop().autoClone();
        }
        return centerCropTransform2;
    }

    public static GlideOptions centerInsideTransform() {
        if (centerInsideTransform1 == null) {
            // Same build-once pattern as centerCropTransform, here with centerInside.
            centerInsideTransform1 = new GlideOptions().centerInside().autoClone();
        }
        return centerInsideTransform1;
    }

    public static GlideOptions circleCropTransform() {
        if (circleCropTransform3 == null) {
            // Same build-once pattern, here with a circular crop.
            circleCropTransform3 = new GlideOptions().circleCrop().autoClone();
        }
        return circleCropTransform3;
    }

    public static GlideOptions decodeTypeOf(Class<?> resourceClass) {
        // Limits the request to decoding into the given resource class. A new object is returned
        // each time.
        return (GlideOptions) new GlideOptions().decode(resourceClass);
    }

    public static GlideOptions diskCacheStrategyOf(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) new GlideOptions().diskCacheStrategy(diskCacheStrategy);
    }

    public static GlideOptions downsampleOf(DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) new GlideOptions().downsample(downsampleStrategy);
    }

    public static GlideOptions encodeFormatOf(Bitmap.CompressFormat format) {
        return (GlideOptions) new GlideOptions().encodeFormat(format);
    }

    public static GlideOptions encodeQualityOf(int quality) {
        return (GlideOptions) new GlideOptions().encodeQuality(quality);
    }

    public static GlideOptions errorOf(Drawable drawable) {
        return (GlideOptions) new GlideOptions().error(drawable);
    }

    public static GlideOptions errorOf(int resourceId) {
        return (GlideOptions) new GlideOptions().error(resourceId);
    }

    public static GlideOptions fitCenterTransform() {
        if (fitCenterTransform0 == null) {
            // Same build-once pattern, here with fitCenter.
            fitCenterTransform0 = new GlideOptions().fitCenter().autoClone();
        }
        return fitCenterTransform0;
    }

    public static GlideOptions formatOf(DecodeFormat format) {
        return (GlideOptions) new GlideOptions().format(format);
    }

    public static GlideOptions frameOf(long frameTimeMicros) {
        // The frame position is given in microseconds, as the parameter name states.
        return (GlideOptions) new GlideOptions().frame(frameTimeMicros);
    }

    public static GlideOptions noAnimation() {
        if (noAnimation5 == null) {
            // Same build-once pattern; the cached preset turns off animations.
            noAnimation5 = new GlideOptions().dontAnimate().autoClone();
        }
        return noAnimation5;
    }

    public static GlideOptions noTransformation() {
        if (noTransformation4 == null) {
            // Same build-once pattern; the cached preset removes any transformation.
            noTransformation4 = new GlideOptions().dontTransform().autoClone();
        }
        return noTransformation4;
    }

    public static <T> GlideOptions option(Option<T> option, T value) {
        // The generic T ties the value's type to the option, so a mismatched value fails to
        // compile.
        return (GlideOptions) new GlideOptions().set(option, value);
    }

    public static GlideOptions overrideOf(int width, int height) {
        // Asks for this width and height in pixels instead of the target's own size.
        return (GlideOptions) new GlideOptions().override(width, height);
    }

    public static GlideOptions overrideOf(int overrideSize) {
        // A single value used for both width and height.
        return (GlideOptions) new GlideOptions().override(overrideSize);
    }

    public static GlideOptions placeholderOf(Drawable drawable) {
        return (GlideOptions) new GlideOptions().placeholder(drawable);
    }

    public static GlideOptions placeholderOf(int resourceId) {
        return (GlideOptions) new GlideOptions().placeholder(resourceId);
    }

    public static GlideOptions priorityOf(Priority priority) {
        return (GlideOptions) new GlideOptions().priority(priority);
    }

    public static GlideOptions signatureOf(Key signature) {
        // Sets the key that becomes part of the cache key, so changing it gives cached entries for
        // the same source a different identity.
        return (GlideOptions) new GlideOptions().signature(signature);
    }

    public static GlideOptions sizeMultiplierOf(float sizeMultiplier) {
        return (GlideOptions) new GlideOptions().sizeMultiplier(sizeMultiplier);
    }

    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return (GlideOptions) new GlideOptions().skipMemoryCache(skipMemoryCache);
    }

    public static GlideOptions timeoutOf(int timeout) {
        return (GlideOptions) new GlideOptions().timeout(timeout);
    }

    @Override // RequestOptions
    public GlideOptions apply(BaseRequestOptions<?> other) {
        // Merges the settings of other into this object and returns it typed as GlideOptions.
        return (GlideOptions) super.apply(other);
    }

    @Override // RequestOptions
    public GlideOptions autoClone() {
        // Locks this object and makes later modifying calls act on a copy. Every preset factory
        // above uses this.
        return (GlideOptions) super.autoClone();
    }

    @Override // RequestOptions
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override // RequestOptions
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override // RequestOptions
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override // RequestOptions
    public GlideOptions clone() {
        // The copy keeps GlideOptions as its runtime class, which is why the cast holds.
        return (GlideOptions) super.clone();
    }

    @Override // RequestOptions
    public GlideOptions decode(Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override // RequestOptions
    public GlideOptions disallowHardwareConfig() {
        // Stops the decoder from choosing hardware-backed bitmaps for this request.
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override // RequestOptions
    public GlideOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override // RequestOptions
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override // RequestOptions
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override // RequestOptions
    public GlideOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.downsample(downsampleStrategy);
    }

    @Override // RequestOptions
    public GlideOptions encodeFormat(Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @Override // RequestOptions
    public GlideOptions encodeQuality(int quality) {
        return (GlideOptions) super.encodeQuality(quality);
    }

    @Override // RequestOptions
    public GlideOptions error(Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @Override // RequestOptions
    public GlideOptions error(int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @Override // RequestOptions
    public GlideOptions fallback(Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @Override // RequestOptions
    public GlideOptions fallback(int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    @Override // RequestOptions
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override // RequestOptions
    public GlideOptions format(DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @Override // RequestOptions
    public GlideOptions frame(long value) {
        return (GlideOptions) super.frame(value);
    }

    @Override // RequestOptions
    public GlideOptions lock() {
        // After locking, modifying calls on an object that was not auto-cloned are rejected by the
        // base class.
        return (GlideOptions) super.lock();
    }

    @Override // RequestOptions
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        // When set, the load uses cached data only and fails instead of fetching from the source.
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override // RequestOptions
    public GlideOptions optionalCenterCrop() {
        // Optional variants skip resource types the transformation cannot handle, rather than
        // failing the load.
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override // RequestOptions
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override // RequestOptions
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override // RequestOptions
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override // RequestOptions
    public GlideOptions optionalTransform(Transformation<Bitmap> transformation) {
        // Optional form of transform for bitmaps: resource types the transformation does not apply
        // to are left as they are.
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @Override // RequestOptions
    public <Y> GlideOptions optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override // RequestOptions
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override // RequestOptions
    public GlideOptions override(int overrideSize) {
        return (GlideOptions) super.override(overrideSize);
    }

    @Override // RequestOptions
    public GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override // RequestOptions
    public GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override // RequestOptions
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override // RequestOptions
    public <Y> GlideOptions set(Option<Y> option, Y value) {
        // Generic over Y, so the value's type must match the option.
        return (GlideOptions) super.set(option, value);
    }

    @Override // RequestOptions
    public GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override // RequestOptions
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override // RequestOptions
    public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override // RequestOptions
    public GlideOptions theme(Resources.Theme theme) {
        // The theme is used when resolving drawable resources such as placeholders.
        return (GlideOptions) super.theme(theme);
    }

    @Override // RequestOptions
    public GlideOptions timeout(int value) {
        return (GlideOptions) super.timeout(value);
    }

    @Override // RequestOptions
    @Deprecated
    @SafeVarargs
    public final GlideOptions transforms(Transformation<Bitmap>... transformations) {
        // Marked final so that @SafeVarargs is allowed on this instance method, which silences
        // generic-array warnings for callers.
        return (GlideOptions) super.transforms(transformations);
    }

    @Override // RequestOptions
    public GlideOptions useAnimationPool(boolean flag) {
        // Lets animated resources draw from a shared animation thread pool.
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @Override // RequestOptions
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override // RequestOptions
    public GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override // RequestOptions
    @SafeVarargs
    public final GlideOptions transform(Transformation<Bitmap>... transformations) {
        // final for the same reason as transforms: @SafeVarargs needs it on an instance method.
        return (GlideOptions) super.transform(transformations);
    }

    @Override // RequestOptions
    public <Y> GlideOptions transform(Class<Y> resourceClass, Transformation<Y> transformation) {
        // Registers the transformation only for the given resource class.
        return (GlideOptions) super.transform(resourceClass, transformation);
    }
}
