/*
 * Builds a list dialog from a JSON response that holds a "title", a "param" key list, a "header"
 * list of key/label pairs and a "content" array of rows. Each row becomes a VinType carrying the
 * raw row object and one "label：value" line per header. When the user picks a row, only the first
 * pick counts. About 100 ms later, the row's values for the "param" keys are passed to the
 * listener as a map, and the dialog then dismisses itself.
 */
package com.velnerel.autoparts.product.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Map;
import com.velnerel.autoparts.product.adapter.VinTypeSelectAdapter;
import com.velnerel.autoparts.product.model.VinType;
import com.velnerel.xhero.dialog.BaseDialog;
import com.velnerel.xhero.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VinTypeSelectDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    public interface ResultListener {
        void onResult(java.util.Map<String, String> result);
    }

    /**
     * Set on the first row pick so that later picks are ignored while the delayed result is
     * pending.
     */
    boolean selected;

    public VinTypeSelectDialog(@NonNull Context context, @NonNull String resp, @NonNull ResultListener listener) {
        super(context);
        setContentView(R.layout.dialog_vin_typeselect);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        List<VinType> vinTypes = new ArrayList<>();
        // Stays null if parsing fails before the "param" array is read, and then the listener is
        // never called.
        List<String> selectedKeys = null;
        // Any parse failure is only logged, so the dialog still shows whatever rows were built
        // before the failure, possibly none.
        try {
            JSONObject vinDetailJson = new JSONObject(resp);

            String title = vinDetailJson.getString("title");
            tvTitle.setText(title);
            selectedKeys = GsonUtils.getGson().fromJson(vinDetailJson.getJSONArray("param").toString(), new com.google.gson.reflect.TypeToken<List<String>>() {
            }.getType());
            // For example, a header with key "model" and value "Model" and a row whose "model" is
            // "X" give the line "Model：X" (full-width colon).
            List<com.velnerel.autoparts.api.entity.Map> tableHeads = GsonUtils.getGson().fromJson(vinDetailJson.getJSONArray("header").toString(), new com.google.gson.reflect.TypeToken<List<com.velnerel.autoparts.api.entity.Map>>() {
            }.getType());

            JSONArray jsonArray = vinDetailJson.getJSONArray("content");
            for (int a = 0; a < jsonArray.length(); a++) {
                JSONObject _json = (JSONObject) jsonArray.get(a);
                List<String> infos = new ArrayList<>();

                for (Map map : tableHeads) {
                    // If a row lacks a header key, getString throws and ends the whole loop, so
                    // that row and every later one are dropped.
                    infos.add(map.getValue() + "：" + _json.getString(map.getKey()));
                }
                vinTypes.add(new VinType(_json, infos));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // An effectively final copy, so the anonymous listener below can capture it.
        List<String> _selectedKeys = selectedKeys;
        rv.setAdapter(new VinTypeSelectAdapter(getContext(), vinTypes, new VinTypeSelectAdapter.OnVinTypeSelectListener() {
            @Override
            public void onVinTypeSelected(VinType vinType) {
                // only the first selection is handled
                if (selected)
                    return;
                selected = true;
                System.out.println(vinType.json.toString());
                // The result is delivered and the dialog dismissed 100 ms after the tap, on the
                // main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (_selectedKeys != null) {
                            java.util.Map<String, String> selectedResult = new HashMap<>();
                            for (String key : _selectedKeys) {
                                try {
                                    // If the row lacks a param key, the error is logged and that
                                    // key is left out of the map rather than mapped to null.
                                    selectedResult.put(key, vinType.json.getString(key));
                                } catch (JSONException e) {
                                    e.printStackTrace();

                                }
                            }
                            listener.onResult(selectedResult);
                        }
                        // The dialog dismisses itself even when no keys were parsed and the
                        // listener was skipped.
                        dismiss();
                    }
                }, 100);
            }
        }));

    }

}
