/*
 * Draws mCount copies of one drawable in a row, starting from the top-left padding with mInterval
 * pixels between them. The copy at mSelection is drawn in the selected state and the rest with an
 * empty state set. The setters change the count, the drawable or the selection and request a new
 * layout, a redraw, or both.
 */
package com.cyverel.bus.passenger.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 页面指示器：画count个点，第selection个用选中状态（state_selected）画
 */
public class IndicatorView extends View {

    private static final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};
    /**
     * An empty state set returns the drawable to its default look after a selected dot has been
     * drawn.
     */
    private static final int[] STATE_NORMAL = new int[]{};

    private int mCount = 0;
    private int mSelection = 0;
    private Drawable mIndicator;
    private int mInterval;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels; at density 2.0 that is 16 px.
        mInterval = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setCount(int count) {
        mCount = count;
        requestLayout();
        invalidate();
    }

    public void setIndicatorDrawable(Drawable drawable) {
        mIndicator = drawable;
        requestLayout();
        invalidate();
    }

    /**
     * Only redraws, because the size does not depend on the selection; a value outside 0..count-1
     * leaves every dot unselected.
     */
    public void setSelection(int selection) {
        mSelection = selection;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0;
        int h = 0;
        if (mIndicator != null && mCount > 0) {
            // For example, 5 dots 10 px wide with a 16 px gap give 5*10 + 4*16 = 114 px; with no
            // drawable or a zero count, the view measures as padding only.
            w = mCount * mIndicator.getIntrinsicWidth() + (mCount - 1) * mInterval;
            h = mIndicator.getIntrinsicHeight();
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndicator == null) {
            return;
        }
        int w = mIndicator.getIntrinsicWidth();
        int h = mIndicator.getIntrinsicHeight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < mCount; i++) {
            mIndicator.setState(i == mSelection ? STATE_SELECTED : STATE_NORMAL);
            mIndicator.setBounds(left, top, left + w, top + h);
            mIndicator.draw(canvas);
            left += w + mInterval;
        }
    }
}
