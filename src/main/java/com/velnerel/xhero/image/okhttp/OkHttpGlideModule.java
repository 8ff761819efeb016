/*
 * Declares an AppGlideModule subclass that overrides nothing, so it keeps every default of its
 * superclass.
 */
package com.velnerel.xhero.image.okhttp;

public class OkHttpGlideModule extends com.bumptech.glide.module.AppGlideModule {

}
