/*
 * Stand-in for BiliShare's share listeners (com.bilibili.socialize.share.core, called d_2):
 * a_2 is the listener interface, b_2 an adapter that folds success, cancel and error into one
 * b(media, code, error) call with codes 200, 201 and 202.
 */
package com.bilibili.socialize.share.core;

public class d_2 {

    public interface a_2 {

        /**
         * The share started.
         */
        void a(e media);

        /**
         * The user cancelled.
         */
        void b(e media);

        /**
         * The share succeeded with the given status code.
         */
        void a(e media, int code);

        /**
         * Progress message.
         */
        void a(e media, String msg);

        /**
         * The share failed with the given status code.
         */
        void a(e media, int code, Throwable error);
    }

    public abstract static class b_2 implements a_2 {

        @Override
        public void a(e media) {
        }

        @Override
        public void b(e media) {
            b(media, 201, null);
        }

        @Override
        public void a(e media, int code) {
            b(media, 200, null);
        }

        @Override
        public void a(e media, String msg) {
        }

        @Override
        public void a(e media, int code, Throwable error) {
            b(media, 202, error);
        }

        /**
         * The share ended: 200 success, 201 cancelled, 202 failed.
         */
        protected abstract void b(e media, int code, Throwable error);
    }
}
