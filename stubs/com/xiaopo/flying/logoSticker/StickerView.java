// Small working replacement for the sticker-view library the app imports (no registry here serves
// it): holds stickers, draws them with the current one's border and delete icon, and turns touches
// into selection, drags, double taps and deletion, reported to its listener.
package com.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {

    public boolean showIcons;
    public boolean showBorder;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;
    private Sticker currentSticker;
    private OnStickerOperationListener listener;
    private float downX, downY, lastX, lastY;
    private boolean onDeleteIcon, dragged;
    private Sticker lastTapped;
    private long lastTapTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconRadius = 12 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** Adds the sticker in the middle of the view; it becomes the current one. */
    public void addSticker(Sticker sticker) {
        sticker.left = (getWidth() - sticker.getWidth()) / 2f;
        sticker.top = (getHeight() - sticker.getHeight()) / 2f;
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null)
            listener.onStickerAdded(sticker);
        invalidate();
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).getBound().contains(x, y))
                return stickers.get(i);
        }
        return null;
    }

    private boolean onDeleteIcon(float x, float y) {
        if (!showIcons || currentSticker == null)
            return false;
        RectF bound = currentSticker.getBound();
        return Math.hypot(x - bound.left, y - bound.top) <= iconRadius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // Only single-pointer actions are handled here, so stickers can be dragged but not
        // pinched, zoomed or rotated, unlike the library's StickerView, which also scales and
        // rotates with two fingers.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDeleteIcon = onDeleteIcon(x, y);
                if (!onDeleteIcon) {
                    Sticker touched = stickerAt(x, y);
                    if (touched == null)
                        return false;
                    currentSticker = touched;
                    if (listener != null)
                        listener.onStickerTouchedDown(touched);
                }
                downX = lastX = x;
                downY = lastY = y;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!onDeleteIcon && currentSticker != null) {
                    dragged |= Math.hypot(x - downX, y - downY) > touchSlop;
                    currentSticker.left += x - lastX;
                    currentSticker.top += y - lastY;
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentSticker == null || listener == null) {
                    return true;
                } else if (onDeleteIcon) {
                    Sticker deleted = currentSticker;
                    stickers.remove(deleted);
                    currentSticker = null;
                    listener.onStickerDeleted(deleted);
                } else if (dragged) {
                    listener.onStickerDragFinished(currentSticker);
                } else if (currentSticker == lastTapped
                        && event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    lastTapped = null;
                    listener.onStickerDoubleTapped(currentSticker);
                } else {
                    lastTapped = currentSticker;
                    lastTapTime = event.getEventTime();
                    listener.onStickerClicked(currentSticker);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.translate(sticker.left, sticker.top);
            sticker.draw(canvas);
            canvas.restore();
        }
        if (currentSticker == null)
            return;
        RectF bound = currentSticker.getBound();
        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(bound, paint);
        }
        if (showIcons) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(bound.left, bound.top, iconRadius, paint);
            paint.setColor(Color.WHITE);
            float d = iconRadius / 2;
            canvas.drawLine(bound.left - d, bound.top - d, bound.left + d, bound.top + d, paint);
            canvas.drawLine(bound.left - d, bound.top + d, bound.left + d, bound.top - d, paint);
        }
    }

    /**
     * This stub never calls onStickerZoomFinished or onStickerFlipped, unlike the library, which
     * reports them after a zoom or a flip.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }
}
