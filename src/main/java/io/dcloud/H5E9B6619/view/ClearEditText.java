/*
 * Adds a clear icon at the end of a text field that shows only while the field is focused and
 * holds text. The constructor takes the end drawable already set on the field, or a platform close
 * icon, sizes it and hides it. A text watcher and the focus callback then switch it on or off
 * through setClearIconVisible, and both read the shared hasFocus flag. A touch released over the
 * icon's area empties the field instead of passing the event on.
 */
package io.dcloud.H5E9B6619.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search field with a clear icon at its end. The icon shows while the field has focus and text;
 * a tap on it empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable mClearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end == null) {
            end = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // With a 20 px text size the icon becomes a 24 by 24 px square. Bounds must be set because
        // setCompoundDrawablesRelative draws a drawable at its own bounds.
        int size = (int) (getTextSize() * 1.2f);
        end.setBounds(0, 0, size, size);
        mClearDrawable = end;
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check on focus means text set in code on an unfocused field leaves the icon
                // hidden.
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon area runs from where the end padding starts, which includes the drawable, to
        // the inner edge of the right padding. A release anywhere in that span counts as a tap on
        // the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            int iconStart = getWidth() - getTotalPaddingRight();
            if (event.getX() > iconStart && event.getX() < getWidth() - getPaddingRight()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(d[0], d[1], visible ? mClearDrawable : null, d[3]);
    }
}
