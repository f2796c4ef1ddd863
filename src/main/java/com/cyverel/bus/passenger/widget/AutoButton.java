/*
 * Subclasses Button with three constructors that only pass their arguments on to Button's, adding
 * no fields, drawing or event handling.
 */
package com.cyverel.bus.passenger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 布局中使用的按钮
 */
public class AutoButton extends Button {

    public AutoButton(Context context) {
        super(context);
    }

    public AutoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
