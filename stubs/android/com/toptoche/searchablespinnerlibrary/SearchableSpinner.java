/*
 * Stand-in for com.toptoche.searchablespinnerlibrary.SearchableSpinner (the SearchableSpinner
 * library): a small working replacement written from this app's callers. A plain Spinner that
 * opens its items in a dialog headed by the title; there is no search box.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DIALOG);
    }

    /**
     * Shown as the heading of the item dialog.
     */
    public void setTitle(String strTitle) {
        setPrompt(strTitle);
    }
}
