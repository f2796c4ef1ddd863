/*
 * Builds drawables in code: rounded shapes with a fill and an outline, two-state selectors keyed
 * on the checked state, and the byte size of a bitmap drawable.
 */
package com.cyverel.bus.passenger.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

import com.cyverel.bus.passenger.R;

/**
 * drawable工具类
 */
public class DrawableUtils {

	/**
	 * 动态创建Shape
	 * 
	 * @param contentColor
	 * @param strokeColor
	 * @param radius
	 * @return
	 */
	public static GradientDrawable createDrawable(int contentColor, int strokeColor, int radius) {
		// The stroke width is 1 pixel and the radius is taken as pixels; a radius of 0 gives
		// square corners.
		GradientDrawable drawable = new GradientDrawable();
		// 设置渐变类型
		drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		// 设置内容区颜色
		drawable.setColor(contentColor);
		// 设置描边颜色
		drawable.setStroke(1, strokeColor);
		// 设置圆角
		drawable.setCornerRadius(radius);
		return drawable;
	}

	//用shape文件代替了
	public static GradientDrawable createPressDrawable(int contentColor, int strokeColor, int radius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable= (GradientDrawable) UIUtils.getDrawable(R.drawable.cb_shape);
		return drawable;
	}

	/**
	 * 动态创建选择器
	 * 
	 * @param normalState
	 * @param pressedState
	 * @return
	 */
	public static StateListDrawable createSelector(Drawable normalState, Drawable pressedState) {
		StateListDrawable bg = new StateListDrawable();
		//checked就是勾选状态，比如checkbox,radiobutton
		bg.addState(new int[] { android.R.attr.state_checked }, pressedState);
		// State sets are matched in insertion order and the empty set matches every state, so it
		// must come after the checked entry or the pressed drawable would never show.
		bg.addState(new int[] {}, normalState);
		return bg;
	}

	/**
	 * 获取drawable字节数
	 */
	public static int getDrawableSize(Drawable drawable) {
		int byteCount = 0;
		//drawable须为BitmapDrawable
		if(drawable == null){
			byteCount = 0;
		}else {
			// The drawable must be a BitmapDrawable, otherwise the cast throws. Before API 12 the
			// size is row bytes times height: a 100×50 ARGB_8888 bitmap has 400-byte rows and
			// gives 20000.
			Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
				byteCount = bmp.getByteCount(); // API level 12
			} else {
				byteCount = bmp.getRowBytes() * bmp.getHeight(); // earlier version
			}
		}
		return byteCount;

	}

}
