package app.desktop.tools;

import android.content.Context;
import android.widget.Toast;

import java.lang.reflect.Field;

public class CustomToast extends Toast {
    public int duration;

    public CustomToast(Context context) {
        super(context);
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    // Writes the stored duration straight into Toast's private field so values other than LENGTH_SHORT/LONG apply.
    @Override
    public void show() {
        try {
            Field declaredField = Toast.class.getDeclaredField("mDuration");
            declaredField.setAccessible(true);
            declaredField.setInt(this, this.duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.show();
    }
}
