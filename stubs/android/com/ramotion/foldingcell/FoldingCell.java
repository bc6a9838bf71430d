/*
 * Stand-in for com.ramotion.foldingcell.FoldingCell (the folding-cell library): a small working
 * replacement written from this app's callers. It switches between its two children without the
 * folding animation, and offers only the members the app calls.
 */
package com.ramotion.foldingcell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Holds exactly 2 children: child 0 is the content (shown when unfolded), child 1 is the title
 * (shown when folded). The cell starts folded.
 */
public class FoldingCell extends RelativeLayout {

    private boolean mUnfolded;

    public FoldingCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showChildren();
    }

    /**
     * Folds an unfolded cell and unfolds a folded one. Nothing is animated here, so
     * skipAnimation makes no difference.
     */
    public void toggle(boolean skipAnimation) {
        mUnfolded = !mUnfolded;
        showChildren();
    }

    private void showChildren() {
        getChildAt(0).setVisibility(mUnfolded ? VISIBLE : GONE);
        getChildAt(1).setVisibility(mUnfolded ? GONE : VISIBLE);
    }
}
