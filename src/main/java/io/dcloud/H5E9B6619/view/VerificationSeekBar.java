/*
 * A SeekBar that only lets a drag start near the left: a press more than 20 pixels right of x =
 * 150 is consumed, and so are the moves that follow it. For example, a press at x = 171 is
 * blocked, while one at x = 170 passes through.
 */
package io.dcloud.H5E9B6619.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerificationSeekBar extends SeekBar {

	private int index = 150;
	private boolean dragAllowed = true;

	public VerificationSeekBar(Context context) {
		super(context);
	}

	public VerificationSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerificationSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

   @Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		//按下的时候判断是否要触发拖动
		int x = (int) event.getX();
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			dragAllowed = true;
			if( (x-index) > 20) {//按下位置不要超过某个范围
				dragAllowed = false;
				// Returning true consumes the event, so SeekBar never sees it and the thumb does
				// not jump.
				return true;
			}
		}
		if(event.getAction() == MotionEvent.ACTION_MOVE && dragAllowed == false) {
			return true;
		}
		return super.dispatchTouchEvent(event);
	}
}
