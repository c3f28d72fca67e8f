/*
 * Cancelable dialog showing one message line, which is hidden when the message is empty.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.briviria.appsj.R;

public class MessageDialog extends Dialog
{
    public TextView messageView;
    public MessageDialog(Context context) {
        super(context, R.style.MyDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * messageView is assigned only in onCreate, so calling this before the dialog is created, such
     * as before show(), throws NullPointerException. Null and empty strings both hide the view.
     */
    public void setMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
        messageView.setText(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_popup_dialog);
        messageView = findViewById(R.id.textView);
    }
}
