/*
 * Shows a bottom dialog for picking a date, or a date with a time, on five wheels. The year wheel
 * runs from 1970 to the year current at construction, and minutes move in half-hour steps. Each
 * wheel selection updates the year, month, day, hour and minute fields, and a change of year or
 * month rebuilds the day wheel to fit that month's length. Showing the dialog snapshots the fields
 * and any dismissal without OK restores them. OK formats the fields as "yyyy-MM-dd", adding "
 * HH:mm" unless the type is TYPE_DATE, and hands the text to the listener.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.dialog.BottomDialog;
import com.velnerel.xhero.widget.PickerView.ListWheelAdapter;
import com.velnerel.xhero.widget.PickerView.OnItemSelectedListener;
import com.velnerel.xhero.widget.PickerView.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSelectDialog extends BottomDialog implements View.OnClickListener, OnItemSelectedListener {

    @BindView(R.id.wp_year)
    WheelView wpYear;
    @BindView(R.id.wp_month)
    WheelView wpMonth;
    @BindView(R.id.wp_day)
    WheelView wpDay;
    @BindView(R.id.wp_hour)
    WheelView wpHour;
    @BindView(R.id.wp_minute)
    WheelView wpMinute;
    @BindView(R.id.tv_cancel)
    TextView   tvCancel;
    @BindView(R.id.tv_ok)
    TextView   tvOk;
    /**
     * Selected values; month is 1-based (1 to 12), unlike Calendar.MONTH.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * Upper bound of the year wheel, fixed at construction, so it does not advance while one
     * instance lives.
     */
    private int currentYear;

    // values restored when the dialog is dismissed without confirming
    private int []savedValues = new int[5];

    /**
     * Set only by OK, cleared on each show and by cancel; the dismiss listener reads it to decide
     * whether to roll the fields back.
     */
    private boolean confirmed;

    private DateSelectListener listener;

    public interface DateSelectListener {
        void onDateSelected(String date);
    }

    public enum DateType {
        TYPE_NORMAL,
        TYPE_DATE
    }

    private void bindListeners() {
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        wpYear.setOnItemSelectedListener(this);
        wpMonth.setOnItemSelectedListener(this);
        wpDay.setOnItemSelectedListener(this);
        wpHour.setOnItemSelectedListener(this);
        wpMinute.setOnItemSelectedListener(this);
    }

    /**
     * TYPE_DATE hides the time wheels and leaves the time out of the result string.
     */
    private DateType type = DateType.TYPE_NORMAL;

    @SuppressWarnings("fallthrough")
    private void applyDateType(DateType type) {
        // TYPE_DATE runs into the empty TYPE_NORMAL case, so TYPE_NORMAL keeps all five wheels as
        // the layout declares them.
        switch (type) {
            case TYPE_DATE:
                wpHour.setVisibility(View.GONE);
                wpMinute.setVisibility(View.GONE);
            case TYPE_NORMAL:
        }
    }

    public DateSelectDialog(@NonNull Context context, DateType type, DateSelectListener listener) {
        super(context);
        // The type is stored before init because onClick later reads it to format the result.
        this.type = type;
        init(type, listener);
    }

    private void init(DateType type, DateSelectListener listener) {
        setContentView(R.layout.dialog_date_select);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // content.
        ButterKnife.bind(this);
        this.listener = listener;
        applyDateType(type);
        bindListeners();

        Calendar calendar = Calendar.getInstance();
        // Rounds the start time up to the next half hour: 10:12 becomes 10:30 and 10:45 becomes
        // 11:00. At 23:45 the hour is set to 24, and the lenient default Calendar rolls over to
        // 00:00 the next day. Year, month and day are read after that set, so the date follows the
        // rollover.
        minute = calendar.get(Calendar.MINUTE);
        if (minute < 30) {
            minute = 30;
        }else {
            minute = 0;
            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 1);
        }
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        currentYear = year;
        // Fills the wheels once so they hold the initial values before the first show.
        setupAdapters();
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Each show clears the confirm flag, snapshots the fields and rebuilds the wheels
                // from them, which may have been restored by an earlier cancelled session.
                confirmed = false;
                syncState(true);
                setupAdapters();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Covers the cancel button and every other way of dismissing, such as back or an
                // outside touch: unless OK set the flag, the fields go back to the snapshot taken
                // on show.
                if (!confirmed) {
                    syncState(false);
                }
            }
        });
    }

    /**
     * save=true copies the five fields into savedValues in the order year, month, day, hour,
     * minute; false copies them back in the same order. A restore only makes sense after the save
     * done in onShow.
     */
    private void syncState(boolean save) {
        if (save) {
            savedValues[0] = year;
            savedValues[1] = month;
            savedValues[2] = day;
            savedValues[3] = hour;
            savedValues[4] = minute;
        }else {
            year = savedValues[0];
            month = savedValues[1];
            day = savedValues[2];
            hour = savedValues[3];
            minute = savedValues[4];
        }
    }

    /**
     * Every label is a number followed by a single unit character, which onItemSelected strips
     * before parsing. Month and hour labels are zero-padded to two digits.
     */
    private void setupAdapters() {
        List<String> yearData = new ArrayList<>();
        for (int i = 1970; i <= currentYear; i ++)
            yearData.add(i + "年");

        List<String> monthData = new ArrayList<>();
        for (int i = 1; i < 13; i++)
            monthData.add((i > 9 ? i : "0" + i) + "月");

        List<String> hourData = new ArrayList<>();
        for (int i = 0; i < 24; i++)
            hourData.add((i > 9 ? i : "0" + i) + "时");

        List<String> minuteData = new ArrayList<>();
        // Only two minute entries exist, so the wheel index is minute / 30: 0 gives 0 and 30 gives
        // 1.
        minuteData.add("00分");
        minuteData.add("30分");

        wpYear.setAdapter(new ListWheelAdapter<>(yearData));
        wpMonth.setAdapter(new ListWheelAdapter<>(monthData));
        wpHour.setAdapter(new ListWheelAdapter<>(hourData));
        wpMinute.setAdapter(new ListWheelAdapter<>(minuteData));

        // The year is found by its label. Month maps to index month - 1, and hour maps straight to
        // its index because the hour list starts at 0.
        wpYear.setCurrentItem(yearData.indexOf(year + "年"));
        wpMonth.setCurrentItem(month - 1);
        wpMinute.setCurrentItem(minute / 30);
        wpHour.setCurrentItem(hour);

        // The day wheel is built last because its length depends on year and month.
        updateDayAdapter();
    }

    /**
     * Builds a day wheel whose length is the chosen month's actual length, for example 29 for
     * February 2020 and 28 for February 2021. Day of month is pinned to 1 so the resolved date
     * stays inside the chosen month.
     */
    private void updateDayAdapter() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        int dayCount = calendar.getActualMaximum(Calendar.DATE);

        List<String>dayData = new ArrayList<>();
        for (int i = 1; i <= dayCount; i++)
            dayData.add((i > 9 ? i : ("0" + i)) + "日");

        wpDay.setAdapter(new ListWheelAdapter<>(dayData));
        // Clamps a day that no longer fits: day 31 followed by a switch to April gives day 30, at
        // wheel index 29.
        if (day > dayCount)
            day = dayCount;
        wpDay.setCurrentItem(day - 1);
    }

    @Override
    public void onItemSelected(WheelView wheelView, int position, Object o) {
        String str = "" + o;
        if (TextUtils.isEmpty(str)){
            return;
        }
        // the last character of each item, its unit, is dropped before parsing
        int value = Integer.parseInt(str.substring(0, str.length() - 1));
        // Only year and month fall through to rebuild the day wheel. Day, hour and minute return
        // early because no other wheel depends on them.
        if (wheelView == wpYear) {
            year = value;
        }else if (wheelView == wpMonth) {
            month = value;
        }else if (wheelView == wpDay) {
            day = value;
            return;
        }else if (wheelView == wpHour) {
            hour = value;
            return;
        }else if (wheelView == wpMinute) {
            minute = value;
            return;
        }else {
            return;
        }

        updateDayAdapter();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel and OK views are registered with this listener, so any click that is not
        // cancel counts as OK.
        if (v == tvCancel) {
            confirmed = false;
            System.out.println("cancel   " + year + "" + month + "" + day + "" + hour + "" + minute + "");
        }else {
            confirmed = true;
            System.out.println(year + "" + month + "" + day + "" + hour + "" + minute + "");

            if (listener != null) {
                // Example: 2021, 3, 7, 9, 0 gives "2021-03-07 09:00"; a minute of 0 becomes "00"
                // through the "0" prefix.
                String date = year + "-" + ((month > 9) ? month : ("0" + month))
                        + "-" + ((day > 9) ? day : ("0" + day));
                if (type != DateType.TYPE_DATE)
                    date += " " + (hour > 9 ? hour : "0" + hour) + ":" + (minute > 9 ? minute : "0" + minute);
                listener.onDateSelected(date);
            }

        }
        // dismiss runs after the flag is set, so the dismiss listener sees the final confirm
        // state.
        dismiss();
    }
}
