/*
 * Lays out a minus button, an editable number field and a plus button in a row. Button clicks and
 * typed digits both go through change, which stores an accepted value in currentNumber and reports
 * it, or warns and keeps the old number. showNumber writes currentNumber back into the field under
 * the settingText flag, so the text watcher skips its own writes. The setters return this for
 * chaining and do not check the current number against new limits.
 */
package io.dcloud.H5E9B6619.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "-  number  +" stepper for a row's quantity. The number stays between the minimum and the
 * smaller of the maximum and the stock; a step past a limit tells the warn listener instead (past
 * the maximum first, then past the stock).
 * Every accepted change goes to the change listener with the row position given by setPosition.
 */
public class AddSubUtils extends LinearLayout implements View.OnClickListener, TextWatcher {

    /**
     * Each method receives the limit that the refused value passed.
     */
    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMin(int buyMin);

        void onWarningForBuyMax(int buyMax);
    }

    /**
     * Called only from change for an accepted value, from clicks and typing alike, but not from
     * setCurrentNumber.
     */
    public interface OnChangeValueListener {
        void onChangeValue(int value, int position);
    }

    private final TextView subButton;
    private final TextView addButton;
    private final EditText numberText;
    /**
     * A click tries currentNumber plus or minus this; from 5 with step 2 it tries 7 or 3.
     */
    private int step = 1;
    private int buyMin = 1;
    private int buyMax = Integer.MAX_VALUE;
    /**
     * Integer.MAX_VALUE here and in buyMax means no limit.
     */
    private int inventory = Integer.MAX_VALUE;
    /**
     * Sent with each change so one listener can serve many list rows.
     */
    private int position;
    private int currentNumber = 1;
    private boolean settingText;
    private OnWarnListener onWarnListener;
    private OnChangeValueListener onChangeValueListener;

    public AddSubUtils(Context context) {
        this(context, null);
    }

    public AddSubUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        subButton = button(context, "-");
        numberText = new EditText(context);
        numberText.setInputType(InputType.TYPE_CLASS_NUMBER);
        numberText.setGravity(Gravity.CENTER);
        numberText.setMinEms(2);
        numberText.setBackground(null);
        addButton = button(context, "+");
        addView(subButton);
        addView(numberText);
        addView(addButton);
        subButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        numberText.addTextChangedListener(this);
        showNumber();
    }

    private static TextView button(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextSize(18);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    public AddSubUtils setStep(int step) {
        this.step = step;
        return this;
    }

    public AddSubUtils setBuyMax(int buyMax) {
        this.buyMax = buyMax;
        return this;
    }

    public AddSubUtils setBuyMin(int buyMin) {
        this.buyMin = buyMin;
        return this;
    }

    public AddSubUtils setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * Shows the value without checking the limits or calling the change listener.
     */
    public AddSubUtils setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
        showNumber();
        return this;
    }

    public AddSubUtils setInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    public AddSubUtils setOnWarnListener(OnWarnListener onWarnListener) {
        this.onWarnListener = onWarnListener;
        return this;
    }

    public AddSubUtils setOnChangeValueListener(OnChangeValueListener onChangeValueListener) {
        this.onChangeValueListener = onChangeValueListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == addButton) {
            change(currentNumber + step);
        } else if (v == subButton) {
            change(currentNumber - step);
        }
        // Rewriting the field after every click means a refused step shows the old number again.
        showNumber();
    }

    /** Takes the value when it is within the limits, or warns about the limit it passes. */
    private boolean change(int value) {
        // With buyMin 1, buyMax 10 and inventory 6 at 6, a plus click tries 7, passes the maximum
        // check, fails the stock check and reports onWarningForInventory(6). With buyMax 5 and
        // inventory 3, trying 7 reports only the maximum warning.
        if (value < buyMin) {
            if (onWarnListener != null) {
                onWarnListener.onWarningForBuyMin(buyMin);
            }
            return false;
        }
        if (value > buyMax) {
            if (onWarnListener != null) {
                onWarnListener.onWarningForBuyMax(buyMax);
            }
            return false;
        }
        if (value > inventory) {
            if (onWarnListener != null) {
                onWarnListener.onWarningForInventory(inventory);
            }
            return false;
        }
        currentNumber = value;
        if (onChangeValueListener != null) {
            onChangeValueListener.onChangeValue(value, position);
        }
        return true;
    }

    private void showNumber() {
        // The flag makes afterTextChanged return at once, so writing the number does not start
        // another change.
        settingText = true;
        numberText.setText(String.valueOf(currentNumber));
        // Moves the cursor to the end so further typing appends digits.
        numberText.setSelection(numberText.getText().length());
        settingText = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field is left as it is and currentNumber keeps its value, so the user can clear
        // the field and type a new number.
        if (settingText || TextUtils.isEmpty(s)) {
            return;
        }
        int value;
        try {
            // Digits beyond the int range fail to parse and the stored number is shown again.
            value = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            showNumber();
            return;
        }
        // A typed value equal to the current one does nothing, so "007" stays as typed when the
        // number is 7; a refused value puts the old number back.
        if (value != currentNumber && !change(value)) {
            showNumber();
        }
    }
}
