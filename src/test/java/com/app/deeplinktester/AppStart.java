/*
 * Drives the app from launch to an idle main looper, then draws the decor view into a bitmap the
 * size of the window and writes it out as a PNG. It then walks the view tree, printing each
 * non-empty text and each text field's hint.
 */
package com.app.deeplinktester;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.deeplinktester.activity.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): Robolectric creates DeepLinkApplication and starts MainActivity as a
 * device would, saves a screenshot to target/screenshot.png and prints the texts shown. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs posted work, such as AdsReadyListener's ad load, before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size, and createBitmap throws if the width or height is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Opening the stream throws if the target directory doesn't exist.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A TextInputLayout prints its hint, and its inner EditText is reached by the recursion
        // and printed if it holds text.
        if (view instanceof TextInputLayout) {
            System.out.println(((TextInputLayout) view).getHint());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // The walk is depth-first in child order, so texts print in the order the view tree
            // holds them.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
