/*
 * Stand-in for the gongwen marquee library's SimpleMF (com.gongwen.marqueen, called d): makes
 * one single-line TextView per text for a SimpleMarqueeView.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class d<E extends CharSequence> {

    private final Context context;
    final List<E> data = new ArrayList<>();
    final List<TextView> views = new ArrayList<>();

    public d(Context context) {
        this.context = context;
    }

    /**
     * Sets the texts.
     */
    public void a(List<E> data) {
        this.data.clear();
        this.views.clear();
        if (data == null) {
            return;
        }
        this.data.addAll(data);
        for (E text : data) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            views.add(view);
        }
    }
}
