package com.quameza.houselease.common.utils;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Builds the app's time picker anew (the previous one is dismissed): its title, which of year, month, day, hour, minute and
 * second it shows, from today on; the confirm button calls the caller's listener.
 */
public class TimePickerUtils {
    public static TimePickerView initCustomTimePicker(TimePickerView timePickerView, Context context, String title,
                                                      boolean year, boolean month, boolean day,
                                                      boolean hour, boolean minute, boolean second,
                                                      OnTimeSelectListener listener, View.OnClickListener confirmListener) {
        if (timePickerView != null) {
            timePickerView.dismiss();
        }
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 10);
        return new TimePickerBuilder(context, listener)
                .setType(new boolean[]{year, month, day, hour, minute, second})
                .setDate(Calendar.getInstance())
                .setRangDate(start, end)
                .setTitleText(title)
                .setConfirmListener(confirmListener)
                .build();
    }
}
