/*
 * Stand-in for the gongwen marquee library's OnItemClickListener (com.gongwen.marqueen.a,
 * called b_2).
 */
package com.gongwen.marqueen.a;

import android.view.View;

public interface b_2 {

    /**
     * The item at position, showing data, was clicked.
     */
    void a(View view, Object data, int position);
}
