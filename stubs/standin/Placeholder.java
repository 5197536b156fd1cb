package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in helper, part of no SDK: the plain placeholders (a solid shape and a word) that the
 * engine and ad stand-ins in stubs/ show, and the main looper on which they answer requests.
 */
public final class Placeholder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Placeholder() {
    }

    /** Runs r on the main looper after the current message, as an SDK answers a request. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Answers a request on the main looper: an empty position id fails, any other loads an ad. */
    public static void answer(String positionId, Runnable fail, Runnable load) {
        post(TextUtils.isEmpty(positionId) ? fail : load);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        MAIN.removeCallbacks(r);
    }

    /** A solid block of colour carrying a word in white. */
    public static TextView block(Context context, int colour, String word) {
        TextView view = new TextView(context);
        view.setBackgroundColor(colour);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(12, 12, 12, 12);
        view.setText(word);
        return view;
    }

    /** An ad block, tapped through onTap, with a close word beside or below it that runs onClose. */
    public static LinearLayout ad(Context context, int colour, String word, int orientation,
                                  View.OnClickListener onTap, View.OnClickListener onClose) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        TextView ad = block(context, colour, word);
        ad.setOnClickListener(onTap);
        TextView close = block(context, Color.DKGRAY, "关闭");
        close.setOnClickListener(onClose);
        layout.addView(ad, orientation == LinearLayout.VERTICAL
                ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 360)
                : new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(close);
        return layout;
    }

    /** Shows an ad as a plain dialog; its close word or the back key dismisses it and runs onDismiss. */
    public static void dialog(Activity activity, int colour, String word, View.OnClickListener onTap,
                                final Runnable onDismiss) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(ad(activity, colour, word, LinearLayout.VERTICAL, onTap, v -> dialog.dismiss()));
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
    }
}
