/*
 * Starts the launcher activity under Robolectric on a fixed 360x740dp xhdpi screen and lets
 * pending main-looper work run. It then walks the decor view tree, printing every visible text,
 * and draws the same tree into a PNG file. The order matters: the activity must be set up and the
 * looper idled before the tree is read, or posted updates would be missing from both outputs.
 */
package com.sponge.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltetia.sponge.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as on a user's device, first launch: the Application and the launcher activity
 * from the manifest. Prints the texts on the screen and saves a picture of it.
 * Run with {@code mvn -q test -Dtest=LaunchApp}; the picture goes to target/launch.png
 * (or -Dlaunch.png=PATH). Not a check: the name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws IOException {
        // setup() takes the activity through create, start, resume and visible, so the window and
        // its decor view exist before anything below reads them.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks already posted to the main looper, so the printed texts and the picture
        // show the settled screen rather than the first frame.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();

        System.out.println("--- " + activity.getClass().getSimpleName() + " ---");
        printTexts(root);

        // A decor view that was never laid out reports 0. The fallbacks are the 360x740dp
        // qualifier at xhdpi's 2x density (360*2=720, 740*2=1480), so createBitmap is never handed
        // a zero size, which would throw.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1480;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative default resolves against the working directory, and its parent directory must
        // already exist or FileOutputStream throws.
        File file = new File(System.getProperty("launch.png", "target/launch.png"));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("--- screen saved to " + file.getAbsolutePath() + " ---");
    }

    /** Every text shown on screen, in view-tree order. */
    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole, children included.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null and empty texts print nothing, so blank TextViews and their subclasses leave no
            // empty lines.
            if (text != null && text.length() > 0) System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first pre-order: a parent's text comes before its children's, and the children
            // follow in index order.
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
