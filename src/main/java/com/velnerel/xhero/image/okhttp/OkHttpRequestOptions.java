package com.velnerel.xhero.image.okhttp;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.i;
import com.bumptech.glide.load.d.a.j;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

/**
 * Request options whose builder methods return {@link OkHttpRequestOptions}.
 */
public final class OkHttpRequestOptions extends com.bumptech.glide.f.e implements Cloneable {

    @CheckResult
    public final OkHttpRequestOptions cloneOptions() {
        // Every cast in this class assumes the superclass returns an OkHttpRequestOptions. Any
        // other type throws ClassCastException.
        return (OkHttpRequestOptions) super.a();
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions dontAnimate() {
        return (OkHttpRequestOptions) super.d();
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions dontTransform() {
        return (OkHttpRequestOptions) super.e();
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions disallowHardwareConfig() {
        return (OkHttpRequestOptions) super.f();
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions centerCrop() {
        return (OkHttpRequestOptions) super.g();
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions fitCenter() {
        return (OkHttpRequestOptions) super.h();
    }

    @NonNull
    public final OkHttpRequestOptions optionalCenterCrop() {
        return (OkHttpRequestOptions) super.i();
    }

    @NonNull
    public final OkHttpRequestOptions optionalFitCenter() {
        return (OkHttpRequestOptions) super.j();
    }

    /**
     * Each overridden base method forwards to its named counterpart, and each named method calls
     * super. Calling this.a(...) from a named method would loop back through these overrides
     * without end.
     */
    @Override
    @CheckResult
    public com.bumptech.glide.f.e a() {
        return cloneOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e a(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // a(float) and a(int) are separate overloads. a(0.5f) sets the size multiplier, while a(1)
        // sets the placeholder, so the literal type picks the option.
        return sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e a(@DrawableRes int resourceId) {
        // a(int) sets the placeholder, while b(int) sets the error drawable. The letter alone
        // decides which one.
        return placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e a(int width, int height) {
        // Both values go to override unchanged, e.g. a(300, 200) becomes override(300, 200).
        return override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e a(@NonNull com.bumptech.glide.f.e other) {
        return apply(other);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e a(@NonNull i priority) {
        // This i is com.bumptech.glide.i. The i taken by b below is a different type from load.b,
        // so each one reaches its own setter.
        return priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e a(@NonNull j strategy) {
        return downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e a(@NonNull h option, @NonNull Object value) {
        return set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e a(@NonNull l transformation) {
        return transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e a(boolean skip) {
        // a(boolean) reaches skipMemoryCache, while b(boolean) reaches useAnimationPool.
        return skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e b(@DrawableRes int resourceId) {
        return error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e b(@NonNull com.bumptech.glide.load.b.i strategy) {
        // Routes to diskCacheStrategy, not priority. The two parameter types share the short name
        // i.
        return diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e b(@NonNull g signature) {
        return signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e b(@NonNull Class resourceClass) {
        return resourceClass(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e b(boolean toggle) {
        return useAnimationPool(toggle);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (OkHttpRequestOptions) super.a(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions override(int width, int height) {
        return (OkHttpRequestOptions) super.a(width, height);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions apply(@NonNull com.bumptech.glide.f.e other) {
        return (OkHttpRequestOptions) super.a(other);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions priority(@NonNull i priority) {
        return (OkHttpRequestOptions) super.a(priority);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions downsample(@NonNull j strategy) {
        return (OkHttpRequestOptions) super.a(strategy);
    }

    @CheckResult
    @NonNull
    public final <Y> OkHttpRequestOptions set(@NonNull h<Y> option, @NonNull Y value) {
        // The typed form keeps option and value matched through Y. The a(h, Object) override only
        // passes them on.
        return (OkHttpRequestOptions) super.a(option, value);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions transform(@NonNull l<Bitmap> transformation) {
        // Takes l<Bitmap>. The override a(l) passes a raw l, so its type argument is unchecked
        // there.
        return (OkHttpRequestOptions) super.a(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e c(int timeout) {
        // c(int) reaches timeout. Nothing else in this class uses c.
        return timeout(timeout);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.b.i strategy) {
        return (OkHttpRequestOptions) super.b(strategy);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions signature(@NonNull g signature) {
        return (OkHttpRequestOptions) super.b(signature);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions resourceClass(@NonNull Class<?> resourceClass) {
        return (OkHttpRequestOptions) super.b(resourceClass);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions skipMemoryCache(boolean skip) {
        return (OkHttpRequestOptions) super.a(skip);
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        // Returns cloneOptions rather than Object.clone, so the copy keeps this class.
        return cloneOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e d() {
        return dontAnimate();
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions placeholder(@DrawableRes int resourceId) {
        return (OkHttpRequestOptions) super.a(resourceId);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions useAnimationPool(boolean toggle) {
        return (OkHttpRequestOptions) super.b(toggle);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e e() {
        return dontTransform();
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions error(@DrawableRes int resourceId) {
        return (OkHttpRequestOptions) super.b(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e f() {
        return disallowHardwareConfig();
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions timeout(int timeout) {
        return (OkHttpRequestOptions) super.c(timeout);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e g() {
        return centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.f.e h() {
        return fitCenter();
    }

    @Override
    @NonNull
    public com.bumptech.glide.f.e i() {
        return optionalCenterCrop();
    }

    @Override
    @NonNull
    public com.bumptech.glide.f.e j() {
        return optionalFitCenter();
    }
}
