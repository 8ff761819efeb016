package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Map;

/**
 * One row of a property list: the key on the left, its value beside it.
 */
public class KeyValueView extends LinearLayout {

    public KeyValueView(@NonNull Context context, Map map) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_key_value, this, true);
        ((TextView) findViewById(R.id.tv_key)).setText(map.getKey());
        ((TextView) findViewById(R.id.tv_value)).setText(map.getValue());
    }
}
