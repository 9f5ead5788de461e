/*
 * Full-screen View that drives the game: it keeps its size in static w and h for other code to
 * scale by, hands each frame to Renderer.render and invalidates itself so frames keep coming, and
 * sends each finger's touch-down as one ClickEvent.onClick.
 */
package renbedor.de.downjumper;

import android.content.Context;
import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import renbedor.de.downjumper.click.ClickEvent;
import renbedor.de.downjumper.click.TouchPoint;
import renbedor.de.downjumper.renderer.Renderer;

public class Draw extends View {

	public static int w, h;
	/**
	 * Keyed by pointer id, which stays fixed for a finger while it is down, unlike its index in
	 * the event.
	 */
	private final SparseArray<TouchPoint> touchPoints = new SparseArray<TouchPoint>();

	public Draw(Context context) {
		super(context);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		Draw.w = w;
		Draw.h = h;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Renderer.render(canvas);
		// Without this, no new frame is drawn until something else invalidates the view.
		invalidate();
	}

	/**
	 * Keeps one TouchPoint per finger; each finger that goes down is one tap.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int index = event.getActionIndex();
		int id = event.getPointerId(index);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			TouchPoint touchPoint = new TouchPoint(id);
			touchPoint.firstPointF.set(event.getX(index), event.getY(index));
			touchPoint.pointF.set(touchPoint.firstPointF);
			touchPoint.timeStamp = event.getEventTime();
			touchPoints.put(id, touchPoint);
			// The tap fires on the down; later moves only update the stored point.
			ClickEvent.onClick(touchPoint.firstPointF.x, touchPoint.firstPointF.y);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount(); i++) {
				TouchPoint moved = touchPoints.get(event.getPointerId(i));
				if (moved != null) {
					moved.pointF.set(event.getX(i), event.getY(i));
					moved.timeStamp = event.getEventTime();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			touchPoints.remove(id);
			break;
		case MotionEvent.ACTION_CANCEL:
			touchPoints.clear();
			break;
		}
		// True keeps the MOVE and UP events of the gesture coming to this view.
		return true;
	}
}
