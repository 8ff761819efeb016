/*
 * Test support for the parts-list tests: puts parts in the signed-in member's list the way the
 * part screens do (POST part_collection/create with the app's token), and finds views by text.
 */
package com.velnerel.autoparts.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnerel.backend.BackendServer;
import com.velnerel.xhero.util.ApiConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertTrue;

public final class PartLists {

    private PartLists() {
    }

    /** Adds a part (buy count 1) to the list of the member the app is signed in as. */
    public static void add(BackendServer server, String brandCode, String partCode, String partName, String group) {
        String body = "{\"brandCode\":\"" + brandCode + "\",\"partCode\":\"" + partCode + "\",\"partName\":\"" + partName
                + "\",\"originalGroup\":\"" + group + "\",\"marketCode\":\"\",\"marketName\":\"\",\"buyCount\":1}";
        String answer = send(server, "POST", "/api/member/part_collection/create", body);
        assertTrue(answer, answer.contains("\"statusCode\":\"200\""));
    }

    /** Sends a request with the app's token and returns the answer's body. */
    public static String send(BackendServer server, String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "bearer " + ApiConfig.baseUrl);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return s.useDelimiter("\\A").hasNext() ? s.next() : "";
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every shown TextView under the root whose text is the given one. */
    public static List<TextView> withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View v, String text, List<TextView> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) found.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, found);
        }
    }

    /** The row (ancestor) of the view that holds a view with the id. */
    public static View rowOf(View v, int id) {
        View row = v;
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row;
    }
}
