package app.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {


    /**
     * Shows msg as a short toast; Toast needs a thread with a Looper, normally the main thread.
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
