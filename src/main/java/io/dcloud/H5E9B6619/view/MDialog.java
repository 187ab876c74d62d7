/*
 * Builds a dialog entirely in code. Builder collects texts, colours and listeners, and build()
 * stacks a title, a message, a 1 px rule and a button row in a rounded white vertical layout. The
 * confirm type gets a cancel button, a divider and an OK button; any other type gets the OK button
 * alone. Each button dismisses the dialog before calling its listener. The window is made
 * transparent and 80% of the screen wide.
 */
package io.dcloud.H5E9B6619.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Confirm dialog: an optional title, a message and a cancel and an OK button. Either button
 * closes the dialog and then runs its listener. Built with {@link Builder}.
 */
public class MDialog extends Dialog {
    /**
     * This is the only type value build() checks; any other value leaves just the OK button.
     */
    public static final int DIALOGTYPE_CONFIRM = 1;

    private MDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int type = DIALOGTYPE_CONFIRM;
        private String title;
        /**
         * The title stays hidden unless setTitleShow passes View.VISIBLE, even when a title text
         * is set.
         */
        private int titleVisibility = View.GONE;
        /**
         * Holds a colour resource id, unlike the other colour fields, which hold colour ints; 0
         * means a black title.
         */
        private int titleColorRes;
        private String message;
        private int msgTextColor = Color.parseColor("#333333");
        /**
         * The default button labels are the Chinese words for cancel and OK.
         */
        private String cancelStr = "取消";
        private String okStr = "确定";
        private int cancelTextColor = Color.parseColor("#999999");
        private int okTextColor = Color.parseColor("#333333");
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** Visibility of the title (View.VISIBLE shows it); hidden by default. */
        public Builder setTitleShow(int visibility) {
            this.titleVisibility = visibility;
            return this;
        }

        /** Colour resource of the title text. */
        public Builder setTitleTextColor(int colorRes) {
            this.titleColorRes = colorRes;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMsgTextColor(int color) {
            this.msgTextColor = color;
            return this;
        }

        public Builder setCancelStr(String cancelStr) {
            this.cancelStr = cancelStr;
            return this;
        }

        public Builder setOKStr(String okStr) {
            this.okStr = okStr;
            return this;
        }

        public Builder setCancelTextColor(int color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder setOKTextColor(int color) {
            this.okTextColor = color;
            return this;
        }

        public Builder positiveListener(View.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder negativeListener(View.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public MDialog build() {
            final MDialog dialog = new MDialog(context);
            // Must run before setContentView further down, because Android rejects window feature
            // requests after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            float density = context.getResources().getDisplayMetrics().density;
            // Base padding of 16 dp, for example 48 px at density 3.
            int pad = (int) (16 * density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(8 * density);
            root.setBackground(bg);

            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(pad, pad, pad, 0);
            titleView.setTextColor(titleColorRes != 0 ? ContextCompat.getColor(context, titleColorRes) : Color.BLACK);
            // The title appears only when its text is non-empty and titleVisibility allows it; an
            // empty title stays GONE even with VISIBLE.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : titleVisibility);
            root.addView(titleView);

            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            messageView.setTextColor(msgTextColor);
            messageView.setGravity(Gravity.CENTER);
            // Vertical padding is 1.5 times the base padding: 72 px when pad is 48.
            messageView.setPadding(pad, pad * 3 / 2, pad, pad * 3 / 2);
            root.addView(messageView);

            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#DDDDDD"));
            // The rule is 1 px high on every density, not 1 dp.
            root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (type == DIALOGTYPE_CONFIRM) {
                // A width of 0 with weight 1 on both buttons splits the row equally between them,
                // and each button is 48 dp high.
                buttons.addView(button(dialog, cancelStr, cancelTextColor, negativeListener),
                        new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#DDDDDD"));
                buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            buttons.addView(button(dialog, okStr, okTextColor, positiveListener),
                    new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
            root.addView(buttons);

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the rounded white drawable show without the
                // window's default background behind its corners.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                // Sets the width to 80% of the screen width, for example 864 px on a 1080 px wide
                // screen.
                lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
                window.setAttributes(lp);
            }
            return dialog;
        }

        /**
         * Creates a clickable label for the button row; the dialog is passed in so the click
         * handler can close it.
         */
        private TextView button(final Dialog dialog, String text, int color, final View.OnClickListener listener) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setTextColor(color);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener runs, and a null listener just closes
                    // it.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            return button;
        }
    }
}
