/*
 * Produces a StaticLayout from text, paint and width, with line settings held in public fields
 * that callers change before calling build. On API 23 and up, build uses StaticLayout.Builder.
 * Below that, it looks up the hidden 13-argument constructor by reflection once and caches it in
 * static fields shared by every instance. build can rewrite text, end and alignment on the
 * instance, so a second call starts from those updated values.
 */
package ui.compat;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.reflect.Constructor;

/**
 * A class for generating a StaticLayout with backwards compatibility.
 */
public final class TextLayoutBuilder {
    public final static int defaultHyphenationFrequency;
    public static boolean reflectionReady;
    public static Constructor layoutConstructor;
    public static TextDirectionHeuristic textDirectionHeuristic;

    static {
        // Before API 23 there is no hyphenation constant, so 0 is used; it is only applied on the
        // Builder path.
        defaultHyphenationFrequency = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
            Layout.HYPHENATION_FREQUENCY_NORMAL : 0;
    }

    public final TextPaint paint;
    public CharSequence text;
    public Layout.Alignment alignment;
    public boolean includePad;
    public TextUtils.TruncateAt ellipsize;
    public int hyphenationFrequency;
    public float spacingAdd;
    public float spacingMult;
    public int maxLines;
    public int end;
    public boolean rtl;
    public final int width;

    public TextLayoutBuilder(CharSequence source, TextPaint paint, int width) {
        this.text = source;
        this.paint = paint;
        this.width = width;

        // By default the whole text is laid out; build later clamps end to the length of the final
        // text.
        end = source.length();
        alignment = Layout.Alignment.ALIGN_NORMAL;
        maxLines = Integer.MAX_VALUE;
        spacingAdd = 0.0f;
        spacingMult = 1.0f;
        hyphenationFrequency = defaultHyphenationFrequency;
        includePad = true;
        ellipsize = null;
    }

    public final StaticLayout build() throws LayoutException {
        if (text == null)
            text = "";

        // A negative width is clamped to 0.
        int textWidth = Math.max(0, width);
        CharSequence finalText = text;

        if (maxLines == 1)
            finalText = TextUtils.ellipsize(finalText, paint, textWidth, ellipsize);

        // Ellipsizing can shorten the text, so end must shrink with it. For example, 40 characters
        // reduced to 12 turns an end of 40 into 12, which keeps the range valid.
        end = Math.min(finalText.length(), end);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A single right-to-left line is aligned to the opposite side. This overwrites the
            // field, so the change stays on later builds.
            if (rtl && maxLines == 1)
                alignment = Layout.Alignment.ALIGN_OPPOSITE;

            StaticLayout.Builder builder = StaticLayout.Builder.obtain(finalText, 0, end, paint, textWidth);
            builder.setAlignment(alignment);
            builder.setIncludePad(includePad);
            builder.setTextDirection(rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
            if (ellipsize != null)
                builder.setEllipsize(ellipsize);
            builder.setMaxLines(maxLines);

            // Line spacing is only set when it differs from the neutral 0 added and 1.0
            // multiplier.
            if (spacingAdd != 0.0f || spacingMult != 1.0f)
                builder.setLineSpacing(spacingAdd, spacingMult);

            // Hyphenation only matters when text can wrap, so it is skipped for single-line
            // layouts.
            if (maxLines > 1)
                builder.setHyphenationFrequency(hyphenationFrequency);

            return builder.build();
        }

        // This path is only reached below API 23. There the SDK check on the next line is false,
        // so the cached heuristic is always LTR whatever rtl says.
        if (!reflectionReady)
        {
            try {
                TextLayoutBuilder.textDirectionHeuristic = rtl && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                    TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;

                layoutConstructor = StaticLayout.class.getDeclaredConstructor(
                    CharSequence.class, int.class, int.class, TextPaint.class, int.class, Layout.Alignment.class,
                    TextDirectionHeuristic.class, float.class, float.class, boolean.class, TextUtils.TruncateAt.class,
                    int.class, int.class);

                layoutConstructor.setAccessible(true);
                reflectionReady = true;
            } catch (Exception e) {
                throw new LayoutException(e);
            }
        }

        try {
            // On this path spacingAdd, spacingMult and ellipsize are not used: the fixed values
            // 1.0 and 0.0 are passed, with no truncation, and the ellipsized width equals the
            // layout width. Any reflective failure is wrapped in LayoutException.
            return (StaticLayout) layoutConstructor.newInstance(
                finalText, 0, end, paint, textWidth, alignment, TextLayoutBuilder.textDirectionHeuristic,
                1.0f, 0.0f, includePad, null, textWidth, maxLines);
        } catch (Exception e) {
            throw new LayoutException(e);
        }
    }
}
