/*
 * Stand-in for com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment (the
 * SmoothDateRangePicker library): a small working replacement written from this app's callers.
 * A dialog with a start and an end DatePicker, offering only the members the app calls.
 */
package com.leavjenn.smoothdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;

public class SmoothDateRangePickerFragment extends DialogFragment {

    /**
     * Months are zero-based, as in Calendar.
     */
    public interface OnDateRangeSetListener {
        void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart,
                            int yearEnd, int monthEnd, int dayEnd);
    }

    private OnDateRangeSetListener mCallBack;
    private Calendar mMaxDate;

    public static SmoothDateRangePickerFragment newInstance(OnDateRangeSetListener callBack) {
        SmoothDateRangePickerFragment fragment = new SmoothDateRangePickerFragment();
        fragment.mCallBack = callBack;
        return fragment;
    }

    /**
     * The latest day either picker offers.
     */
    public void setMaxDate(Calendar calendar) {
        mMaxDate = calendar;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Two plain platform DatePickers stacked in a scrolling AlertDialog stand in for the
        // library's own calendar view, which picks the start and the end date on separate tabs.
        final DatePicker startPicker = new DatePicker(getActivity());
        final DatePicker endPicker = new DatePicker(getActivity());
        if (mMaxDate != null) {
            startPicker.setMaxDate(mMaxDate.getTimeInMillis());
            endPicker.setMaxDate(mMaxDate.getTimeInMillis());
        }

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(label("From"));
        layout.addView(startPicker);
        layout.addView(label("To"));
        layout.addView(endPicker);
        // Two pickers do not fit on a small screen, so the pair scrolls.
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(layout);

        return new AlertDialog.Builder(getActivity())
                .setView(scrollView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCallBack.onDateRangeSet(SmoothDateRangePickerFragment.this,
                                startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth(),
                                endPicker.getYear(), endPicker.getMonth(), endPicker.getDayOfMonth());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private TextView label(String text) {
        TextView textView = new TextView(getActivity());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, 0);
        textView.setText(text);
        return textView;
    }
}
