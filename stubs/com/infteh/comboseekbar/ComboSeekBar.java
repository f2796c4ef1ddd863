// Working replacement for the comboseekbar library's ComboSeekBar (served by no registry): a SeekBar
// over labelled steps, one step per adapter label, each label drawn under its step (the selected one
// darker). Declared in XML by its full class name.
package com.infteh.comboseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

public class ComboSeekBar extends SeekBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> labels = new ArrayList<>();

    public ComboSeekBar(Context context) {
        this(context, null);
    }

    public ComboSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        int labelHeight = (int) (paint.getFontSpacing() + 0.5f);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + labelHeight);
    }

    public void setAdapter(List<String> labels) {
        this.labels = new ArrayList<>(labels);
        setMax(Math.max(labels.size() - 1, 0));
        invalidate();
    }

    public void setSelection(int position) {
        if (position < 0 || position >= labels.size()) {
            throw new IllegalArgumentException("Position is out of bounds:" + position);
        }
        setProgress(position);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int steps = labels.size() - 1;
        if (steps < 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getHeight() - paint.descent();
        for (int i = 0; i < labels.size(); i++) {
            float x = steps == 0 ? left : left + width * i / steps;
            if (i == 0) {
                paint.setTextAlign(Paint.Align.LEFT);
            } else if (i == steps) {
                paint.setTextAlign(Paint.Align.RIGHT);
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
            }
            paint.setColor(i == getProgress() ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawText(labels.get(i), x, y, paint);
        }
    }
}
