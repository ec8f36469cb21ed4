// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: a Dialog with a DatePicker and/or
// TimePicker (per type) and an "OK" button: the confirm listener, or else returnData() and dismiss().
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final OnTimeSelectListener listener;
    private final Dialog dialog;
    private final Button ok;
    private final Calendar init;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date,
                          Calendar startDate, Calendar endDate, String title,
                          final View.OnClickListener confirmListener) {
        this.listener = listener;
        init = date != null ? date : Calendar.getInstance();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            root.addView(titleView);
        }
        // Any of the year, month and day flags brings a full DatePicker, so a type asking for year
        // and month only still shows the day; the library's picker hides each column whose flag is
        // false.
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(context);
            if (startDate != null) {
                datePicker.setMinDate(startDate.getTimeInMillis());
            }
            if (endDate != null) {
                datePicker.setMaxDate(endDate.getTimeInMillis());
            }
            datePicker.updateDate(init.get(Calendar.YEAR), init.get(Calendar.MONTH), init.get(Calendar.DAY_OF_MONTH));
            root.addView(datePicker);
        }
        if (type[3] || type[4] || type[5]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(init.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(init.get(Calendar.MINUTE));
            root.addView(timePicker);
        }
        ok = new Button(context);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                } else {
                    returnData();
                    dismiss();
                }
            }
        });
        root.addView(ok);
        dialog = new Dialog(context);
        dialog.setContentView(root);
    }

    /** Hands the date on the pickers to the listener (a time not shown is 00:00:00). */
    public void returnData() {
        Calendar c = (Calendar) init.clone();
        if (datePicker != null) {
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        c.set(Calendar.HOUR_OF_DAY, timePicker != null ? timePicker.getHour() : 0);
        c.set(Calendar.MINUTE, timePicker != null ? timePicker.getMinute() : 0);
        // Seconds are always 0 here, even when type[5] is true, while the library shows and
        // returns a seconds column.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (listener != null) {
            listener.onTimeSelect(c.getTime(), ok);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
