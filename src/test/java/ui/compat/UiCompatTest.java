/*
 * Checks ForegroundView and TextLayoutBuilder with native graphics, so drawn pixels can be read
 * back. A small ForegroundView subclass is measured, laid out and drawn into a 100x50 bitmap. The
 * tests then check where its foreground lands under padding, gravity set by attribute or setter,
 * and pressed state. The text tests build StaticLayouts with and without a one-line ellipsized
 * right-to-left setup.
 */
package ui.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.app.deeplinktester.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiCompatTest {
    /** ForegroundView is abstract: its callers subclass it. */
    static final class Panel extends ForegroundView {
        Panel(AttributeSet attrs) {
            super(RuntimeEnvironment.getApplication(), attrs);
        }
    }

    /**
     * Exact 100x50 measure specs and a layout at the origin give fixed numbers for the bounds
     * checks below.
     */
    private static Bitmap drawAt100x50(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 50);
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void foregroundIsDrawnOverTheContentOrOnlyInsideThePadding() {
        Panel panel = new Panel(null);
        panel.setBackgroundColor(Color.BLUE);
        panel.setPadding(10, 10, 10, 10);
        panel.setForeground(new ColorDrawable(Color.RED));
        // Pixel (2,2) lies inside the 10 px padding; red there shows the foreground covers the
        // whole view by default.
        assertEquals(Color.RED, drawAt100x50(panel).getPixel(2, 2));

        panel.fillBounds = false;
        panel.setForeground(new ColorDrawable(Color.GREEN));
        Bitmap padded = drawAt100x50(panel);
        // With fillBounds off, (2,2) shows the blue background, and the bounds shrink by the
        // padding: 100−10=90 and 50−10=40.
        assertEquals(Color.BLUE, padded.getPixel(2, 2));
        assertEquals(new Rect(10, 10, 90, 40), panel.getForeground().getBounds());
    }

    @Test
    public void gravityFromAttributesOrSetterPlacesTheForeground() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.foregroundGravity, "center")
                .addAttribute(R.attr.foregroundInsidePadding, "false").build();
        Panel panel = new Panel(attrs);
        GradientDrawable square = new GradientDrawable();
        square.setSize(20, 20);
        panel.setForeground(square);
        drawAt100x50(panel);
        // Centring a 20x20 square in 100x50 gives left (100−20)/2=40 and top (50−20)/2=15.
        assertEquals(new Rect(40, 15, 60, 35), square.getBounds());

        Panel bottom = new Panel(null);
        bottom.setForegroundGravity(Gravity.BOTTOM);
        // Only a vertical gravity was given, so the horizontal part reads back as START.
        assertEquals(Gravity.BOTTOM | Gravity.START, bottom.getForegroundGravity());
        bottom.setForeground(square);
        drawAt100x50(bottom);
        // Bottom-start: left 0, and top 50−20=30.
        assertEquals(new Rect(0, 30, 20, 50), square.getBounds());
    }

    @Test
    public void foregroundFollowsTheDrawableState() {
        Panel panel = new Panel(null);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.RED));
        panel.setForeground(states);
        panel.setPressed(true);
        boolean pressed = false;
        // The pressed state passed to the foreground drawable shows up in its state array as
        // state_pressed.
        for (int state : states.getState()) {
            pressed |= state == android.R.attr.state_pressed;
        }
        assertTrue(pressed);
    }

    @Test
    public void aSingleLineIsEllipsizedToTheWidthAndRightToLeftIsAlignedOpposite() throws Exception {
        TextPaint paint = new TextPaint();
        paint.setTextSize(20);
        String text = "a line of text far too long for the width";
        TextLayoutBuilder builder = new TextLayoutBuilder(text, paint, 100);
        builder.maxLines = 1;
        builder.ellipsize = TextUtils.TruncateAt.END;
        builder.rtl = true;
        // At text size 20 the text is far wider than 100 px, so one line with END ellipsizing must
        // shorten it. The test expects the returned text to be shorter than the input and the line
        // to fit the width. rtl selects ALIGN_OPPOSITE.
        StaticLayout layout = builder.build();
        assertEquals(1, layout.getLineCount());
        assertTrue(layout.getText().length() < text.length());
        assertTrue(layout.getLineWidth(0) <= 100);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, layout.getAlignment());

        // Without the line limit, the same text wraps over several lines with normal alignment.
        StaticLayout wrapped = new TextLayoutBuilder(text, paint, 100).build();
        assertTrue(wrapped.getLineCount() > 1);
        assertEquals(Layout.Alignment.ALIGN_NORMAL, wrapped.getAlignment());
    }
}
