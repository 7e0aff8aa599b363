package gesture;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Turns the player's touches into a gesture: a start, moves by the offset from the start point,
 * and either a single tap (no move past the slop) or an end. The gesture's type tells on which side
 * of the center it started: 1 left, 2 right.
 */
public class TouchGestureDetector {
    private static final float SLOP = 16f;

    private final PointF center;
    private final GestureCallback callback;
    private int mode = 0;
    private float startX;
    private float startY;
    private boolean moved;

    public interface GestureCallback {
        void onGestureStart(float x, float y);

        void onGestureMove(float x, float y);

        void onSingleTap(float x, float y);

        void onGestureEnd(float x, float y, int type);
    }

    public TouchGestureDetector(PointF center, GestureCallback callback) {
        this.center = center;
        this.callback = callback;
    }

    /** The mode the next gesture reports moves in: 0 none, 1 horizontal, 2 vertical. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                moved = false;
                callback.onGestureStart(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - startX;
                float dy = y - startY;
                if (!moved && Math.hypot(dx, dy) > SLOP) {
                    moved = true;
                }
                if (moved && mode != 0) {
                    callback.onGestureMove(mode == 1 ? dx : 0, mode == 2 ? dy : 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    callback.onGestureEnd(x, y, startX < center.x ? 1 : 2);
                } else {
                    callback.onSingleTap(x, y);
                }
                return true;
            default:
                return false;
        }
    }
}
