/*
 * Hand-written in Glide's own package because Glide 4.8 looks this class up by name
 * (Class.forName("com.bumptech.glide.GeneratedAppGlideModuleImpl")) and its base class and
 * getRequestManagerFactory are package-private. Glide's annotation processor would generate it from
 * OkHttpGlideModule; this copy does the same by hand: it applies the app module, registers the
 * OkHttp loader of OkHttpGlideRegistrar, and makes every request manager an OkHttpRequestManager,
 * which OkHttpGlideProvider casts to.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.velnerel.xhero.image.okhttp.OkHttpGlideModule;
import com.velnerel.xhero.image.okhttp.OkHttpGlideRegistrar;
import com.velnerel.xhero.image.okhttp.OkHttpRequestManager;

import java.util.Collections;
import java.util.Set;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final OkHttpGlideModule appGlideModule = new OkHttpGlideModule();

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        new OkHttpGlideRegistrar().registerComponents(context, glide, registry);
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new OkHttpRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
