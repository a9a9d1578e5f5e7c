// Stand-in for zyyoona7 WheelView (not served by Maven Central): only what this app calls.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel that shows five rows of item texts (IWheelEntity.getWheelText(), otherwise
 * toString()) with the selected item in the middle. It is dragged and flung by touch, always
 * comes to rest on an item, and reports changes to an OnWheelChangedListener.
 */
public class WheelView<T> extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SCROLLING = 2;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final int itemHeight;

    private List<T> data = new ArrayList<>();
    private int selectedPosition;
    /** How far the wheel is scrolled: item i is centred when this is i * itemHeight. */
    private int scrollOffsetY;
    private int scrollState = SCROLL_STATE_IDLE;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private float downY;
    private boolean dragging;
    private OnWheelChangedListener listener;

    /**
     * Text size (16sp), text colours, the divider and the five visible rows are fixed here, and
     * attrs goes only to View, so XML attributes set on this view change none of them in this
     * stub, unlike the library's WheelView, which reads its own styled attributes for such
     * settings.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.GRAY);
        selectedTextPaint.setTextSize(textSize);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setColor(Color.BLACK);
        dividerPaint.setColor(Color.LTGRAY);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        itemHeight = Math.round(textSize * 2.5f);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /** Replaces the items; the selection is kept if still in range, otherwise clamped. */
    public void setData(List<T> data) {
        scroller.forceFinished(true);
        this.data = data == null ? new ArrayList<T>() : data;
        selectedPosition = clamp(selectedPosition);
        scrollOffsetY = selectedPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    /**
     * Moves the wheel straight to this item (clamped to the items' range) without calling the
     * listener.
     */
    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        selectedPosition = clamp(position);
        scrollOffsetY = selectedPosition * itemHeight;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private int clamp(int position) {
        if (data.isEmpty() || position < 0) {
            return 0;
        }
        return Math.min(position, data.size() - 1);
    }

    private int maxScrollOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    private String textOf(T item) {
        if (item instanceof IWheelEntity) {
            return ((IWheelEntity) item).getWheelText();
        }
        return String.valueOf(item);
    }

    // ---- measuring and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (T item : data) {
            widest = Math.max(widest, selectedTextPaint.measureText(String.valueOf(textOf(item))));
        }
        int wantedWidth = (int) Math.ceil(widest) + itemHeight + getPaddingLeft() + getPaddingRight();
        int wantedHeight = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentTop = getPaddingTop();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerY = contentTop + contentHeight / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f,
                getWidth() - getPaddingRight(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f,
                getWidth() - getPaddingRight(), centerY + itemHeight / 2f, dividerPaint);

        canvas.save();
        canvas.clipRect(getPaddingLeft(), contentTop, getWidth() - getPaddingRight(), contentTop + contentHeight);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < data.size(); i++) {
            float itemCenterY = centerY + i * itemHeight - scrollOffsetY;
            if (itemCenterY < contentTop - itemHeight || itemCenterY > contentTop + contentHeight + itemHeight) {
                continue;
            }
            Paint paint = i == selectedPosition ? selectedTextPaint : textPaint;
            canvas.drawText(String.valueOf(textOf(data.get(i))), centerX, itemCenterY + baselineShift, paint);
        }
        canvas.restore();
    }

    // ---- scrolling ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    moveTo(scrollOffsetY + Math.round(lastTouchY - event.getY()));
                }
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        scroller.fling(0, scrollOffsetY, 0, -velocityY, 0, 0, 0, maxScrollOffset());
                        setScrollState(SCROLL_STATE_SCROLLING);
                        postInvalidateOnAnimation();
                    } else {
                        settle();
                    }
                } else {
                    // A tap above or below the middle row moves the wheel to the tapped item.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    if (rows != 0) {
                        startSnapTo(clamp(selectedPosition + rows) * itemHeight);
                    }
                    performClick();
                }
                recycleTracker();
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleTracker();
                dragging = false;
                settle();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Scrolls to the nearest item, or reports the selection when already resting on one. */
    private void settle() {
        int target = clamp(Math.round(scrollOffsetY / (float) itemHeight)) * itemHeight;
        if (target != scrollOffsetY) {
            startSnapTo(target);
        } else if (scrollState != SCROLL_STATE_IDLE) {
            setScrollState(SCROLL_STATE_IDLE);
            if (listener != null) {
                listener.onWheelSelected(selectedPosition);
            }
        }
    }

    private void startSnapTo(int targetOffset) {
        scroller.startScroll(0, scrollOffsetY, 0, targetOffset - scrollOffsetY, 250);
        setScrollState(SCROLL_STATE_SCROLLING);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (scrollState == SCROLL_STATE_SCROLLING) {
            settle();
        }
    }

    /** Sets the scroll offset, updating the selected item and telling the listener. */
    private void moveTo(int offset) {
        int newOffset = Math.max(0, Math.min(offset, maxScrollOffset()));
        if (newOffset == scrollOffsetY) {
            return;
        }
        scrollOffsetY = newOffset;
        if (listener != null) {
            listener.onWheelScroll(scrollOffsetY);
        }
        int newPosition = clamp(Math.round(scrollOffsetY / (float) itemHeight));
        if (newPosition != selectedPosition) {
            int oldPosition = selectedPosition;
            selectedPosition = newPosition;
            if (listener != null) {
                listener.onWheelItemChanged(oldPosition, newPosition);
            }
        }
        invalidate();
    }

    private void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            if (listener != null) {
                listener.onWheelScrollStateChanged(state);
            }
        }
    }

    /** States reported to onWheelScrollStateChanged: 0 idle, 1 dragged by a finger, 2 scrolling by itself. */
    public interface OnWheelChangedListener {
        void onWheelScroll(int scrollOffsetY);

        void onWheelItemChanged(int oldPosition, int newPosition);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }
}
