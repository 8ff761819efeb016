/*
 * Handles a tapped push notification by parsing the JSON "body" extra, reading the type and id
 * from its "extra" object and opening the matching screen. If MainApplication reports the app as
 * running, types 1, 3 and 4 open the enquiry, order or shop-return detail screen directly with the
 * id. Otherwise StartActivity is launched and receives both type and id. The activity always
 * finishes itself afterwards.
 */
package com.velnerel.autoparts.push;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.UmengNotifyClickActivity;
import com.velnerel.autoparts.MainApplication;
import com.velnerel.autoparts.StartActivity;
import com.velnerel.autoparts.enquiry.EnquiryDetailActivity;
import com.velnerel.autoparts.trade.OrderDetailActivity;
import com.velnerel.autoparts.trade.ShopReturnDetailActivity;
import com.velnerel.xhero.util.Logger;

import org.json.JSONObject;

public class OffNotifyClickActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The raw payload is logged before parsing, so payloads that fail to parse still show up
        // under the UM_PUSH tag.
        String body = intent.getStringExtra("body");
        Logger.debug("UM_PUSH",body);
        try {
            JSONObject obj = new JSONObject(body);
            if (obj != null) {
                JSONObject extra = (JSONObject) obj.get("extra");
                // Type and id arrive as strings and are parsed to ints; a missing key or
                // non-numeric text throws into the catch and nothing opens. Example: extra
                // {"type":"3","id":"42"} opens OrderDetailActivity with id 42.
                int type = Integer.valueOf(extra.getString("type"));
                int id = Integer.valueOf(extra.getString("id"));
                if (MainApplication.isRunning) {
                    Intent in = null;
                    // Only types 1, 3 and 4 are routed; any other type opens nothing while the app
                    // is running.
                    if (type == 1) {
                        in = new Intent(this, EnquiryDetailActivity.class);
                        in.putExtra("id", id);
                        startActivity(in);
                    } else if (type == 3) {
                        in = new Intent(this, OrderDetailActivity.class);
                        in.putExtra("id", id);
                        startActivity(in);
                    } else if (type == 4) {
                        in = new Intent(this, ShopReturnDetailActivity.class);
                        in.putExtra("id", id);
                        startActivity(in);
                    }
                } else {
                    // Every type, routed or not, is handed to StartActivity with its type and id.
                    Intent main = new Intent(this, StartActivity.class);
                    main.putExtra("type", type);
                    main.putExtra("id", id);
                    startActivity(main);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // This sits outside the try, so the activity finishes even when parsing fails.
        finish();
    }
}
