/*
 * Lets the user pick a start date and then an end date on three linked wheels (year, month, day)
 * and returns both dates in the result intent. setView fills the year wheel with the twenty years
 * ending at the current year and the month wheel with twelve labels. It sizes the day wheel from
 * Utils.getMonthLastDay for the selected year and month, then moves the wheels to the year, month
 * and day passed in the intent. It also adds listeners that rebuild the day wheel whenever the
 * year or month changes. onViewClicked runs a two-step flow kept in times: the first Sure stores
 * the start, and the second checks the range and finishes with result code 1000, while Reset
 * empties times.
 */
package io.dcloud.H5E9B6619.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.ChooseTimeBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.WheelPicker.ArrayWheelAdapter;
import io.dcloud.H5E9B6619.view.WheelPicker.OnWheelChangedListener;
import io.dcloud.H5E9B6619.view.WheelPicker.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ChooseTimeActivity extends BaseActivityUnMvpActivity {
    /**
     * Wheel position equals the zero-based Calendar.MONTH value, so position 0 shows "1月" and
     * position 11 shows "12月".
     */
    private static final String[] months = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
    @BindView(R.id.viewTopBack)
    View viewTopBack;
    @BindView(R.id.wvYear)
    WheelView wvYear;
    @BindView(R.id.wvMonth)
    WheelView wvMonth;
    @BindView(R.id.wvDay)
    WheelView wvDay;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.textViewReset)
    TextView textViewReset;
    /**
     * Labels currently selected on the year and month wheels; each listener updates its own label
     * and reads the other one to size the day list.
     */
    private String yearStr = null;
    private String monthStr = null;
    /**
     * startyear is endyear minus 19, so years[i] is the label for startyear + i; the Sure handler
     * depends on this to turn a wheel position back into a year.
     */
    private int startyear, endyear;
    /**
     * Positions into years and months; a value of 0 from the intent is treated as absent.
     */
    private int selectedyear, selectedmonth;
    /**
     * Must always be the array currently shown on wvDay, because the Sure handler indexes it with
     * wvDay.getCurrentItem().
     */
    private String[] days = null;
    private String[] years = new String[20];
    private ArrayWheelAdapter<String> dayTimeAdapter;
    private String year = "", month = "", day = "";
    /**
     * Its size is the step state: 0 means no start yet, 1 means the start is stored, and 2 is only
     * reached just before the result is returned.
     */
    private ArrayList<ChooseTimeBean> times = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_choose_time);
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        setView();
    }

    private void setView() {
        textViewTitle.setText("请选择开始时间");
        year = getIntent().getStringExtra("year");
        month = getIntent().getStringExtra("month");
        day = getIntent().getStringExtra("day");
        // A passed position of 0 cannot be told apart from a missing extra, so month position 0
        // falls back to the current month.
        selectedmonth = getIntent().getIntExtra("monthposition", 0);
        selectedyear = getIntent().getIntExtra("yearposition", 0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        endyear = calendar.get(Calendar.YEAR);
        if (selectedmonth == 0) {
            selectedmonth = calendar.get(Calendar.MONTH);
        }
        if (selectedyear == 0) {
            // Index 19 is the last slot of years, which holds endyear, the current year.
            selectedyear = 19;
        }

        startyear = endyear - 19;
        // Fills years[0..19] from oldest to newest, one label per year.
        for (int i = startyear; i <= endyear; i++) {
            years[i - startyear] = i + "年";
        }
        // All three wheels use the title's text size so they match it.
        float dimension = textViewTitle.getTextSize();

        wvYear.setDefTextSize((int) dimension);
        wvYear.setAdapter(new ArrayWheelAdapter<String>(years));
        wvYear.setCyclic(true);

        wvMonth.setDefTextSize((int) dimension);
        wvMonth.setAdapter(new ArrayWheelAdapter<String>(months));
        wvMonth.setCyclic(true);

        wvYear.setCurrentItem(selectedyear);
        wvMonth.setCurrentItem(selectedmonth);


        yearStr = years[selectedyear];
        monthStr = months[selectedmonth];
        // Preliminary day list for the selected positions; each label is stripped of its suffix
        // and parsed, e.g. "3月" becomes 3.
        days = new String[Utils.getMonthLastDay(Integer.parseInt(yearStr.replace("年", "")), Integer.parseInt(monthStr.replace("月", "")))];
        for (int j = 0; j < days.length; j++) {
            days[j] = (j + 1) + "日";
        }
        wvDay.setDefTextSize((int) dimension);
        wvDay.setAdapter(new ArrayWheelAdapter<String>(days));
        wvDay.setCyclic(true);
        wvDay.setCurrentItem(0);

        // The intent's year is compared with each label minus "年"; when nothing matches, the wheel
        // keeps the position chosen above.
        if (!TextUtils.isEmpty(year)) {
            for (int k = 0; k < years.length; k++) {
                if (year.equals(years[k].replace("年", ""))) {
                    wvYear.setCurrentItem(k);
                    yearStr = years[k];
                }
            }
        }
        if (!TextUtils.isEmpty(month)) {
            for (int m = 0; m < months.length; m++) {
                if (month.equals(months[m].replace("月", ""))) {
                    wvMonth.setCurrentItem(m);
                    monthStr = months[m];
                }
            }
        }
        // Rebuilt because the loops above may have changed yearStr or monthStr after the first day
        // list was made.
        days = new String[Utils.getMonthLastDay(Integer.parseInt(yearStr.replace("年", "")), Integer.parseInt(monthStr.replace("月", "")))];
        for (int j = 0; j < days.length; j++) {
            days[j] = (j + 1) + "日";
        }
        wvDay.setAdapter(new ArrayWheelAdapter<String>(days));
        wvDay.setCurrentItem(0);
        // This searches the day list rebuilt for the year and month chosen above.
        if (!TextUtils.isEmpty(day)) {
            // A day past the end of the month, such as "31" for a 30-day month, matches nothing
            // and leaves the first day selected.
            for (int n = 0; n < days.length; n++) {
                if (day.equals(days[n].replace("日", ""))) {
                    wvDay.setCurrentItem(n);
                }
            }
        }

        // The listeners are added only after the initial positions are set, so those
        // setCurrentItem calls could not trigger them; that is why setView builds the day lists
        // itself.
        wvYear.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the wheel's position instead of newValue, and pairs it with the stored
                // monthStr.
                int currentItem = wvYear.getCurrentItem();
                yearStr = years[currentItem];
                int monthLastDay = Utils.getMonthLastDay(Integer.parseInt(yearStr.replace("年", "")), Integer.parseInt(monthStr.replace("月", "")));
                days = null;
                days = new String[monthLastDay];
                for (int i = 0; i < days.length; i++) {
                    days[i] = (i + 1) + "日";
                }
                wvDay.setAdapter(new ArrayWheelAdapter<String>(days));
                // Any change of year or month resets the day wheel to its first day.
                wvDay.setCurrentItem(0);
            }
        });
        wvMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int currentItem = wvMonth.getCurrentItem();
                monthStr = months[currentItem];
                int monthLastDay = Utils.getMonthLastDay(Integer.parseInt(yearStr.replace("年", "")), Integer.parseInt(monthStr.replace("月", "")));
                days = null;
                days = new String[monthLastDay];
                for (int i = 0; i < days.length; i++) {
                    days[i] = (i + 1) + "日";
                }
                wvDay.setAdapter(new ArrayWheelAdapter<String>(days));
                wvDay.setCurrentItem(0);
            }
        });
    }


    /**
     * A single handler serves every bound view; clicks on the wheels and on the title fall through
     * without effect.
     */
    @OnClick({R.id.textViewCancle, R.id.viewTopBack, R.id.wvYear, R.id.wvMonth, R.id.wvDay, R.id.textViewTitle, R.id.textViewSure, R.id.textViewReset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewCancle:
                finish();
                break;
            case R.id.wvYear:
                break;
            case R.id.viewTopBack:
                finish();
                break;
            case R.id.wvMonth:
                break;
            case R.id.wvDay:
                break;
            case R.id.textViewSure:
                if (times.size() <= 0) {
                    ChooseTimeBean bean = new ChooseTimeBean();
                    // startyear plus the wheel position gives the year, e.g. position 19 gives
                    // endyear.
                    bean.year = startyear + wvYear.getCurrentItem();
                    bean.month = months[wvMonth.getCurrentItem()].replace("月", "") + "";
                    // Pads to two digits, e.g. "3" becomes "03", so the joined string follows the
                    // yyyy-MM-dd pattern parsed below.
                    if (Integer.parseInt(bean.month) < 10) {
                        bean.month = "0" + bean.month;
                    }
                    bean.days = days[wvDay.getCurrentItem()].replace("日", "") + "";
                    if (Integer.parseInt(bean.days) < 10) {
                        bean.days = "0" + bean.days;
                    }
                    times.add(bean);
                    ToastUtil.showToastShortBottom(mContext, "开始时间已选择,请选择结束时间");
                    textViewTitle.setText("请选择结束时间");
                } else if (times.size() == 1) {
                    ChooseTimeBean bean = new ChooseTimeBean();
                    bean.year = startyear + wvYear.getCurrentItem();
                    bean.month = months[wvMonth.getCurrentItem()].replace("月", "") + "";
                    if (Integer.parseInt(bean.month) < 10) {
                        bean.month = "0" + bean.month;
                    }
                    bean.days = days[wvDay.getCurrentItem()].replace("日", "") + "";
                    if (Integer.parseInt(bean.days) < 10) {
                        bean.days = "0" + bean.days;
                    }
                    String startTime = times.get(0).year + "-" + times.get(0).month + "-" + times.get(0).days;
                    String endTime = bean.year + "-" + bean.month + "-" + bean.days;
                    Utils.mLogError("==-->开始时间 " + startTime + " 结束时间 " + endTime);
                    // Only a result of 1 is handled as start later than end; any other value goes
                    // on to the span check.
                    int compareResult = Utils.compare_date(startTime, endTime);
                    Utils.mLogError("==-->compareResult " + compareResult);
                    if (compareResult == 1) {
                        ToastUtil.showToastShortBottom(mContext, "开始时间不能大于结束时间");
                    } else {
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat smdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date c = smdf.parse(startTime);
                            Date d = smdf.parse(endTime);
                            long betweenDate = Utils.daysBetween(c, d);
                            // A span of exactly 30 days is still accepted; only more than 30 is
                            // rejected.
                            if (betweenDate > 30) {
                                ToastUtil.showToastShortBottom(mContext, "开始结束时间间隔不能大于30天");
                            } else {
                                times.add(bean);
                                Intent intent = new Intent();
                                intent.putExtra("times", times);
                                // The caller receives both beans under "times" with result code
                                // 1000.
                                setResult(1000, intent);
                                finish();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.textViewReset:
                // Only the stored dates are cleared; the wheels keep their current positions.
                times.clear();
                ToastUtil.showToastShortBottom(mContext, "当前选择时间已清除");
                textViewTitle.setText("请选择开始时间");
                break;
        }
    }
}
