/*
 * How ImagePreviewer loads a page's picture: through the app's image loader, showing the error
 * picture when the load fails. Remote urls and local paths both work.
 */
package com.velnerel.autoparts.pic.browser;

import android.net.Uri;
import android.widget.ImageView;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.image.ImageLoader2;

public class BrowserLoaderConfig {

    public void load(ImageView imageView, Uri uri) {
        ImageLoader2.getInstance().display(uri.toString(), imageView, R.mipmap.pic_error);
    }
}
