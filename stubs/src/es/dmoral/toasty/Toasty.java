// Stand-in for Toasty (es.dmoral.toasty, not served by the registry here): Toasty.error builds a real
// Toast with a red rounded background, white text and, when withIcon, an error icon.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Builds a toast without showing it, whose view is a red rounded row with white text and, if
 * asked, a white-tinted icon; in this stub the icon is the platform's alert drawable, not Toasty's
 * own error icon.
 */
public final class Toasty {
  private static final int ERROR_COLOR = 0xFFD50000;

  private Toasty() {}

  public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
    float density = context.getResources().getDisplayMetrics().density;
    int padH = (int) (16 * density);
    int padV = (int) (10 * density);

    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.HORIZONTAL);
    layout.setGravity(Gravity.CENTER_VERTICAL);
    layout.setPadding(padH, padV, padH, padV);
    GradientDrawable background = new GradientDrawable();
    background.setColor(ERROR_COLOR);
    background.setCornerRadius(24 * density);
    layout.setBackground(background);

    if (withIcon) {
      ImageView icon = new ImageView(context);
      icon.setImageResource(android.R.drawable.ic_dialog_alert);
      icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
      int size = (int) (24 * density);
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
      lp.setMarginEnd((int) (8 * density));
      layout.addView(icon, lp);
    }

    TextView text = new TextView(context);
    text.setText(message);
    text.setTextColor(Color.WHITE);
    text.setTextSize(16);
    layout.addView(text);

    Toast toast = new Toast(context);
    toast.setDuration(duration);
    toast.setView(layout);
    return toast;
  }
}
