/*
 * Stand-in for BiliShare's image download callback (com.bilibili.socialize.share.a, called
 * d.a_2).
 */
package com.bilibili.socialize.share.a;

public class d {

    public interface a_2 {

        /**
         * The image was saved at path.
         */
        void a(String path);

        /**
         * The image at url could not be saved.
         */
        void b(String url);
    }
}
