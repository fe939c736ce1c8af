/*
 * Provides a floating action button that can be dragged inside its parent and still reports taps
 * as clicks. It listens to its own touches: the down event stores the finger position and its
 * offset from the button, move events place the button at that offset clamped inside the parent,
 * and the up event treats travel under a tolerance on both axes as a click.
 */
package bap.com.learningenglish.feature;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /**
     * dX and dY hold the button position minus the finger's raw screen position at touch-down;
     * downRawX and downRawY keep that start point for the click test.
     */
    private float dX, dY, downRawX, downRawY;
    /**
     * Maximum raw travel, in pixels, allowed on each axis for a touch to still count as a click.
     */
    private static final float CLICK_DRAG_TOLERANCE = 10;

    public MovableFloatingActionButton(Context context) {
        super(context);
        init();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Example: a button at x 100 touched at raw x 150 gives dX -50, so a move to raw x
                // 200 puts the button at x 150, keeping the finger on the same spot.
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;

                return true;
            case MotionEvent.ACTION_MOVE:
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();

                View viewParent = (View) view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                float newX = event.getRawX() + dX;
                newX = Math.max(0, newX);    // Don't allow the FAB past the left hand side of the parent
                newX = Math.min(parentWidth - viewWidth, newX);     // Don't allow the FAB past the right hand side of the parent
                float newY = event.getRawY() + dY;
                newY = Math.max(0, newY);                           // Don't allow the FAB past the top of the parent
                newY = Math.min(parentHeight - viewHeight, newY);   // Don't allow the FAB past the bottom of the parent

                // A zero-duration animation moves the button at once on every move event.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();
                return true;
            case MotionEvent.ACTION_UP:
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();
                float upDX = upRawX - downRawX;
                float upDY = upRawY - downRawY;

                if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE) { // A click
                    return performClick();
                } else { // A drag
                    return true;
                }
            default:
                return super.onTouchEvent(event);
        }
    }
}
