/*
 * Shows one message in full: its title, its content and a button that closes the dialog. Home
 * opens it for a tapped notice of the marquee.
 */
package com.velnerel.autoparts.home.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Message;
import com.velnerel.xhero.dialog.CenterDialog;

public class MessageDetailDialog extends CenterDialog {

    public MessageDetailDialog(@NonNull Context context, Message message) {
        super(context);
        setContentView(R.layout.dialog_message_detail);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText(message.getTitle());
        tvContent.setText(message.getContent());
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
