/*
 * Base class for the screen tests. It runs under Robolectric on a 1280 by 800 dp landscape screen,
 * holds the harness each test creates and stops it afterwards. Its helpers find the two tab
 * fragments, wait for lists, bind rows, tap with the click guard cleared, and work the count
 * dialog. They also read from or post to the local server over HTTP. Taps step the paused main
 * looper, while server answers are awaited by polling with harness.waitUntil.
 */
package com.selvero.xyxpos.kds;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvero.xyxpos.kds.complete.fragment.CompleteFragment;
import com.selvero.xyxpos.kds.making.fragment.MakingFragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Drives the screens of the running app: real clicks on real rows, dialogs and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public abstract class KdsScreenTest {
    /**
     * Set by each test; tearDown stops it only when a test got as far as creating it.
     */
    protected AppHarness harness;

    @After
    public void tearDown() {
        if (harness != null) {
            harness.stop();
        }
    }

    /**
     * Finds the fragment by type among the activity's fragments; get() throws if there is none.
     */
    protected MakingFragment making() {
        return harness.activity().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MakingFragment).map(f -> (MakingFragment) f).findFirst().get();
    }

    protected CompleteFragment complete() {
        return harness.activity().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CompleteFragment).map(f -> (CompleteFragment) f).findFirst().get();
    }

    protected static List<?> data(RecyclerView rv) {
        // Before an adapter is set the list reads as empty; otherwise the adapter must be a
        // BaseQuickAdapter, whose data list holds the rows the app keeps.
        return rv.getAdapter() == null ? List.of() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The fragment's list once it holds count rows (the empty view is not a row). */
    protected RecyclerView list(Fragment fragment, int id, int count) {
        RecyclerView rv = fragment.getView().findViewById(id);
        // Waiting for VISIBLE as well as the count keeps a hidden list with stale data from
        // passing.
        harness.waitUntil(() -> rv.getVisibility() == View.VISIBLE && data(rv).size() == count);
        return rv;
    }

    /** The laid-out view of row pos. */
    protected View row(RecyclerView rv, int pos) {
        // Scrolling first and running the looper makes RecyclerView bind the row, so rows off
        // screen can still be reached; a position that never binds fails with "row n".
        rv.scrollToPosition(pos);
        harness.idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, holder);
        return holder.itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A real click, later than the app's 500 ms double-click guard. */
    protected void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        harness.idle();
    }

    /** Taps a view of the dialog now on screen. */
    protected void tapInDialog(int id) {
        // This takes Robolectric's latest dialog, and the assertion fails if that dialog is
        // already dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(id));
    }

    /** Opens the count dialog of a dish row, taps "-" minus times and confirms. */
    protected void serveRow(View clickable, int minus) {
        tap(clickable);
        for (int i = 0; i < minus; i++) {
            // Each tap takes one off the count the dialog opens with, which is the row's full
            // count; on an X3 row, one tap confirms 2 and leaves X1.
            tap(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.cv_goods)).getChildAt(0));
        }
        tapInDialog(R.id.tv_select_num_batch_ensure);
    }

    /** The server's row for a dish (toMealCount, mealedCount), read over HTTP. */
    protected JSONObject serverItem(long itemId) {
        // Looks in the mealStatus 0 list and then the mealStatus 1 list, returning the first row
        // with the given itemId, or null if neither holds it.
        for (int status = 0; status < 2; status++) {
            String url = "http://127.0.0.1:" + harness.server.getPort() + "/item/order/meal/kdsOrderDetail"
                    + "?shopId=1&infoType=2&searchValue=&approveStatus=1&mealStatus=" + status;
            try (InputStream in = new URL(url).openStream()) {
                for (Object row : JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data")) {
                    if (((JSONObject) row).getLongValue("itemId") == itemId) {
                        return (JSONObject) row;
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return null;
    }

    /** Posts a meal request to the server stand-in as another kitchen screen would. */
    protected void post(String body) throws Exception {
        URL url = new URL("http://127.0.0.1:" + harness.server.getPort() + "/item/order/meal/kdsMealHandle");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Any answer without code 200 fails the test, with the answer shown as the message.
        assertTrue(answer, answer.contains("\"code\":200"));
    }

    /**
     * Waits until the harness's printed output contains part; an IOException from reading it is
     * rethrown unchecked so it can sit inside the lambda.
     */
    protected void waitPrinted(String part) {
        harness.waitUntil(() -> {
            try {
                return harness.printed().contains(part);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
