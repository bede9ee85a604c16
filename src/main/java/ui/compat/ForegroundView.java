package ui.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import styles.Styleables;

import theme.ThemeAttributes;

/**
 * Draws an optional foreground drawable over the view's normal content. It is placed by
 * foregroundGravity inside either the whole view or its padded area.
 */
public abstract class ForegroundView extends LinearLayoutCompat {
    public final Rect   contentBounds    = new Rect();
    public final Rect   drawBounds       = new Rect();
    public       Drawable foreground;
    public       int      foregroundGravity = Gravity.FILL;
    public       boolean  fillBounds     = true;
    /**
     * Set when the size, the layout or the drawable changes. draw() recomputes the drawable bounds
     * only while this is true, then clears it.
     */
    public       boolean  boundsDirty    = false;

    public ForegroundView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = ThemeAttributes.obtainStyled(context, attrs, Styleables.foregroundLayout, 0, 0);

        // In foregroundLayout, index 0 is the drawable, 1 the gravity and 2 whether padding is
        // ignored. A missing gravity keeps FILL.
        foregroundGravity = a.getInt(1, foregroundGravity);

        Drawable d = a.getDrawable(0);
        if (d != null) {
            setForeground(d);
        }

        fillBounds = a.getBoolean(2, true);

        a.recycle();
    }

    @Override
    public final void draw(Canvas canvas) {
        // The foreground is drawn after super.draw so that it lands on top of the content.
        super.draw(canvas);

        if (foreground != null) {
            final Drawable foreground = this.foreground;

            if (boundsDirty) {
                boundsDirty = false;

                // Both rects are reused on every recompute, so drawing allocates nothing.
                final Rect selfBounds = contentBounds;
                final Rect overlayBounds = drawBounds;

                final int w = getRight() - getLeft();
                final int h = getBottom() - getTop();

                // With fillBounds the whole view is covered. Otherwise padding is removed: a
                // 100x50 view with padding 10 on all sides gives (10, 10, 90, 40).
                if (fillBounds) {
                    selfBounds.set(0, 0, w, h);
                } else {
                    selfBounds.set(getPaddingLeft(), getPaddingTop(),
                        w - getPaddingRight(), h - getPaddingBottom());
                }

                // With FILL the result equals selfBounds. Any other gravity places the intrinsic
                // size within selfBounds.
                Gravity.apply(foregroundGravity, foreground.getIntrinsicWidth(),
                    foreground.getIntrinsicHeight(), selfBounds, overlayBounds);

                foreground.setBounds(overlayBounds);
            }

            foreground.draw(canvas);
        }
    }

    @Override
    public final void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);

        if (foreground != null) {
            foreground.setHotspot(x, y);
        }
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();

        if (foreground != null && foreground.isStateful()) {
            foreground.setState(this.getDrawableState());
        }
    }

    /**
     * Returns the drawable used as the foreground of this layout.
     * The foreground drawable, if non-null, is always drawn on top
     * of the children.
     *
     * @return A Drawable or null if no foreground was set.
     */
    @Override
    public Drawable getForeground() {
        return foreground;
    }

    /**
     * Returns the {@link android.view.Gravity} used to position or stretch the
     * foreground drawable inside this layout.
     *
     * @see #setForegroundGravity(int)
     *
     * @return foreground gravity.
     */
    @Override
    public int getForegroundGravity() {
        return foregroundGravity;
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();

        Drawable foreground = this.foreground;
        if (foreground != null) {
            foreground.jumpToCurrentState();
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a changed layout marks the bounds stale, so an unchanged relayout keeps the cached
        // ones.
        boundsDirty |= changed;
    }

    /**
     * Marks the foreground bounds for recomputation on the next draw.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change always invalidates the bounds, whether or not onLayout reports a change.
        boundsDirty = true;
    }

    /**
     * Describes how the foreground is positioned. Defaults to FILL.
     *
     * @param gravity See {@link android.view.Gravity}
     *
     * @see #getForegroundGravity()
     */
    @Override
    public void setForegroundGravity(int gravity) {
        if (foregroundGravity != gravity) {
            // A gravity missing an axis gets a default for it, so a bare BOTTOM is stored as
            // BOTTOM|START.
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.START;
            }

            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            foregroundGravity = gravity;

            if (foregroundGravity == Gravity.FILL && foreground != null) {
                Rect padding = new Rect();
                foreground.getPadding(padding);
            }

            requestLayout();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean verifyDrawable(Drawable who) {
        // Claiming the foreground lets its invalidate and schedule calls reach this view.
        return super.verifyDrawable(who) || (who == foreground);
    }

    /**
     * Supply a Drawable that is to be rendered on top of all of the child
     * views in this layout.
     *
     * @param d The Drawable to be drawn on top of the children.
     */
    @Override
    public void setForeground(Drawable d) {
        if (foreground != d) {
            if (foreground != null) {
                // The old drawable is detached and its scheduled callbacks cancelled, so it can no
                // longer redraw this view after replacement.
                foreground.setCallback(null);
                unscheduleDrawable(foreground);
            }

            foreground = d;
            boundsDirty = true;

            if (d != null) {
                // Drawing must be enabled, or draw() and the foreground could be skipped entirely.
                setWillNotDraw(false);
                d.setCallback(this);
                if (d.isStateful()) {
                    d.setState(getDrawableState());
                }
                if (foregroundGravity == Gravity.FILL) {
                    Rect padding = new Rect();
                    d.getPadding(padding);
                }
            } else {
                setWillNotDraw(true);
            }
            requestLayout();
            invalidate();
        }
    }
}
