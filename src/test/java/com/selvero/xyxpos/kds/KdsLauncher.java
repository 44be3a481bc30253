/*
 * Runs the app once for viewing rather than checking. It launches the app and waits until the
 * Making list shows at least one card. It then lets the screen run for half a second and prints
 * the tab labels, the title and each card's visible text. Finally it draws the window into a PNG
 * under target and stops the harness. Native graphics mode is what lets the drawn bitmap hold real
 * pixels.
 */
package com.selvero.xyxpos.kds;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app for a person (README: Start): the server stand-in with the sample orders, the app
 * under Robolectric until the Making list has loaded, then prints the screen and writes
 * target/kds-screen.png. Its name matches no test pattern, so only -Dtest=KdsLauncher runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KdsLauncher {

    @Test
    public void launch() throws Exception {
        AppHarness harness = AppHarness.launch();
        KDSMainActivity activity = harness.activity();
        RecyclerView orders = activity.findViewById(R.id.rv_order);
        harness.waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0);
        // The extra half second on the paused main looper runs posted work such as layout and
        // timer ticks, so the printout and the picture show a running screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("Tabs: " + texts(activity.getBinding().leftRvTab));
        System.out.println("Title: " + activity.getBinding().tvKdsModuleTitle.getText());
        // Only cards the RecyclerView has laid out as children are printed, not every order in the
        // adapter.
        for (int i = 0; i < orders.getChildCount(); i++) {
            System.out.println("Card " + (i + 1) + ": " + texts(orders.getChildAt(i)));
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the picture covers the whole landscape window
        // set in @Config.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/kds-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/kds-screen.png");
        harness.stop();
    }

    private static String texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return String.join(" | ", found);
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE cuts off its whole subtree, empty
     * text views are skipped, and line breaks become spaces so that each card prints on one line.
     */
    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
