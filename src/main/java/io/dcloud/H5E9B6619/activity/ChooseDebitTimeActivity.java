/*
 * Builds three cyclic wheels: twenty years ending at the current year, twelve months, and a day
 * list whose length follows the picked year and month. Each wheel starts at the index that indexOf
 * derives from its extra, or at today's position when that extra is missing, unparsable or out of
 * range. setDays() reads the year and month wheels, so it must run after both have a current item;
 * the change listener reruns it on every year or month move. Confirm turns indexes back into
 * calendar numbers by adding startyear or 1.
 */
package io.dcloud.H5E9B6619.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.WheelPicker.ArrayWheelAdapter;
import io.dcloud.H5E9B6619.view.WheelPicker.OnWheelChangedListener;
import io.dcloud.H5E9B6619.view.WheelPicker.WheelView;

import java.util.Calendar;

/**
 * Picks one date on year, month and day wheels, starting at the "year", "month" and "day"
 * extras (plain numbers as text, e.g. "3"). Confirm returns result code 1000 with int "year",
 * "month" and "day" and the wheel indexes "yearposition", "monthposition", "dayposition".
 */
public class ChooseDebitTimeActivity extends BaseActivityUnMvpActivity {

    private WheelView wvYear, wvMonth, wvDay;
    /**
     * The twenty years up to the current one, oldest first.
     */
    private final String[] years = new String[20];
    /**
     * Month labels 1月 to 12月 sit at indexes 0 to 11, so a month number is always its index plus
     * one.
     */
    private final String[] months = new String[12];
    /**
     * Replaced by setDays() with one label per day of the picked month; its length is whatever
     * Utils.getMonthLastDay returns for that year and month.
     */
    private String[] days;
    /**
     * Year at index 0; index i stands for startyear + i, which both indexOf and the confirm
     * handler rely on.
     */
    private int startyear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_choose_debit_time);
        BaseApplication.activityList.add(this);
        wvYear = findViewById(R.id.wvYear);
        wvMonth = findViewById(R.id.wvMonth);
        wvDay = findViewById(R.id.wvDay);
        TextView textViewTitle = findViewById(R.id.textViewTitle);
        textViewTitle.setText("请选择时间");

        Calendar calendar = Calendar.getInstance();
        int endyear = calendar.get(Calendar.YEAR);
        // If the current year is Y, the wheel runs from Y - 19 at index 0 to Y at index 19.
        startyear = endyear - 19;
        for (int i = 0; i < years.length; i++) {
            years[i] = (startyear + i) + "年";
        }
        for (int i = 0; i < months.length; i++) {
            months[i] = (i + 1) + "月";
        }
        // The fallback 19 is the last index, the current year. An extra equal to startyear + 3
        // gives index 3; a year outside the twenty shown also falls back to 19.
        int yearIndex = indexOf(getIntent().getStringExtra("year"), years.length, startyear, 19);
        // Months arrive as 1 to 12, hence first = 1, so "3" gives index 2. Calendar.MONTH is
        // already zero-based, so today's month is used directly as the fallback index.
        int monthIndex = indexOf(getIntent().getStringExtra("month"), 12, 1, calendar.get(Calendar.MONTH));
        // The title's text size in pixels is reused so the wheel labels match it.
        int size = (int) textViewTitle.getTextSize();
        wvYear.setDefTextSize(size);
        wvYear.setAdapter(new ArrayWheelAdapter<String>(years));
        wvYear.setCyclic(true);
        wvYear.setCurrentItem(yearIndex);
        wvMonth.setDefTextSize(size);
        wvMonth.setAdapter(new ArrayWheelAdapter<String>(months));
        wvMonth.setCyclic(true);
        wvMonth.setCurrentItem(monthIndex);
        wvDay.setDefTextSize(size);
        wvDay.setCyclic(true);
        setDays();
        // setDays() has run just above, so days.length is known. The fallback clamps today's day
        // to the chosen month, e.g. the 31st in a 30-day month becomes index 29.
        wvDay.setCurrentItem(indexOf(getIntent().getStringExtra("day"), days.length, 1, Math.min(calendar.get(Calendar.DAY_OF_MONTH), days.length) - 1));

        // The day list follows the picked year and month; a day past the new month's end moves to
        // its last day.
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int day = wvDay.getCurrentItem();
                setDays();
                wvDay.setCurrentItem(Math.min(day, days.length - 1));
            }
        };
        wvYear.addChangingListener(listener);
        wvMonth.addChangingListener(listener);

        // Back and cancel finish without setResult, so the caller gets the default canceled result
        // rather than 1000.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
        findViewById(R.id.viewTopBack).setOnClickListener(close);
        findViewById(R.id.textViewCancle).setOnClickListener(close);
        findViewById(R.id.textViewSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Indexes go back to numbers here: year index 3 returns startyear + 3, and month
                // index 2 returns 3.
                Intent intent = new Intent();
                intent.putExtra("year", startyear + wvYear.getCurrentItem());
                intent.putExtra("month", wvMonth.getCurrentItem() + 1);
                intent.putExtra("day", wvDay.getCurrentItem() + 1);
                intent.putExtra("yearposition", wvYear.getCurrentItem());
                intent.putExtra("monthposition", wvMonth.getCurrentItem());
                intent.putExtra("dayposition", wvDay.getCurrentItem());
                setResult(1000, intent);
                finish();
            }
        });
    }

    /**
     * Wheel index of a number passed as text, where index 0 holds first; any other text gives
     * fallback.
     */
    private static int indexOf(String value, int count, int first, int fallback) {
        if (!TextUtils.isEmpty(value)) {
            try {
                // trim() lets padded text parse; " 05 " with first = 1 gives index 4.
                int index = Integer.parseInt(value.trim()) - first;
                if (index >= 0 && index < count) {
                    return index;
                }
            } catch (NumberFormatException e) {
                // A parse failure only logs and then falls through to the fallback below.
                e.printStackTrace();
            }
        }
        return fallback;
    }

    private void setDays() {
        // Reads both wheels' current items, so during onCreate the year and month wheels must be
        // set up before this is called.
        days = new String[Utils.getMonthLastDay(startyear + wvYear.getCurrentItem(), wvMonth.getCurrentItem() + 1)];
        for (int i = 0; i < days.length; i++) {
            days[i] = (i + 1) + "日";
        }
        wvDay.setAdapter(new ArrayWheelAdapter<String>(days));
    }
}
