/*
 * Subclasses RelativeLayout with three constructors that only pass their arguments on to
 * RelativeLayout's, adding no fields, drawing or event handling of its own.
 */
package com.cyverel.bus.passenger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 布局中使用的可点击行
 */
public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
