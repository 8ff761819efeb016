/*
 * Stand-in for the youth Banner library's ImageLoader: the app loads each banner image into the
 * ImageView the banner gives it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
