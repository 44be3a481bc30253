/*
 * Drives the Making tab's goods grid and its search box in the launched app. Each grid test
 * switches from the five order cards to the grid of eight dishes. It then serves through the count
 * dialog or batch mode and checks the grid rows, the server's counts read over HTTP, and the text
 * sent to the printer. The other tests check these cases: a removed order leaves the grid showing,
 * search matches desk and order number, mode and tab switches clear the search, and a drag on a
 * package detail does not scroll the grid.
 */
package com.selvero.xyxpos.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.kds.bean.KDSOrderBean;
import com.selvero.xyxpos.kds.bean.RemoveAllBean;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Making tab, goods view (the second mode button), and the search box. */
public class MakingGoodsTest extends KdsScreenTest {

    @Test
    public void goodsGridServesOneDishAndBatchServesSelected() throws Exception {
        RecyclerView grid = openGoodsGrid();
        View noodles = row(grid, 0);
        assertEquals("A1", text(noodles, R.id.tv_table_name));
        assertEquals("Beef Noodles", text(noodles, R.id.tv_goods_name));
        assertEquals("X2", text(noodles, R.id.tv_goods_count));
        assertEquals("Large", text(noodles, R.id.tv_package_detail));
        View combo = row(grid, 2);
        // The combo row shows the rush icon, and its package detail lists each part with its
        // count, one per line.
        assertEquals(View.VISIBLE, combo.findViewById(R.id.iv_rush_status).getVisibility());
        assertEquals("Roast Chicken x1\nGarlic Bread x2\nCola x2\n", text(combo, R.id.tv_package_detail));

        // One "-" on X2 serves 1 and leaves X1, so the server's toMealCount drops to 1 and a slip
        // lists the one served.
        serveRow(noodles.findViewById(R.id.rl_single_order_goods), 1);
        harness.waitUntil(() -> "X1".equals(text(row(grid, 0), R.id.tv_goods_count)));
        assertEquals(1, serverItem(100101).getIntValue("toMealCount"));
        waitPrinted("Beef Noodles [Large] x1");
        // Serving A1's other dish leaves the noodles' timer running.
        serveRow(row(grid, 1).findViewById(R.id.rl_single_order_goods), 0);
        // Serving A1's other dish in full removes its row, taking the grid from 8 rows to 7.
        harness.waitUntil(() -> data(grid).size() == 7);
        assertEquals(0, serverItem(100102).getIntValue("toMealCount"));
        String time = text(row(grid, 0), R.id.tv_duration);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds on the looper must change the noodles' duration text, which shows its timer
        // is still running.
        assertNotEquals(time, text(row(grid, 0), R.id.tv_duration));

        // In batch mode, taps select rows instead of opening the dialog, and the ensure button
        // serves each selected row in full.
        tap(making().getView().findViewById(R.id.tv_batch_operations));
        tap(row(grid, 0).findViewById(R.id.rl_single_order_goods));
        tap(row(grid, 1).findViewById(R.id.rl_single_order_goods));
        tap(making().getView().findViewById(R.id.tv_making_batch_ensure));
        // Two rows leave, taking the grid from 7 to 5, and both dishes reach 0 to serve.
        harness.waitUntil(() -> data(grid).size() == 5);
        assertEquals("Egg Fried Rice", text(row(grid, 0), R.id.tv_goods_name));
        assertEquals(0, serverItem(100101).getIntValue("toMealCount"));
        assertEquals(0, serverItem(100201).getIntValue("toMealCount"));
        waitPrinted("Family Combo x1");
        // The noodles' batch slip lists the 1 left, as the single serve's slip listed the 1 served.
        assertEquals(3, harness.printed().split("Beef Noodles \\[Large\\] x1\n").length);
    }

    @Test
    public void orderLeavingWhileTheGridShowsKeepsTheGrid() throws Exception {
        RecyclerView grid = openGoodsGrid();
        // A serve from the order cards, answered after the switch, takes its order away.
        EventBus.getDefault().post(new RemoveAllBean(1001));
        harness.idle();
        // After the event, the grid and the bottom operation bar must stay visible rather than
        // fall back to the order cards.
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.VISIBLE, making().getView().findViewById(R.id.ll_bottom_operate).getVisibility());
    }

    @Test
    public void searchesByOrderNumberOrDeskAndModeOrTabSwitchClearsIt() throws Exception {
        harness = AppHarness.launch();
        RecyclerView cards = list(making(), R.id.rv_order, 5);
        EditText search = harness.activity().findViewById(R.id.et_find_goods);
        // A lower-case "b3" still finds desk B3.
        type(search, "b3");
        harness.waitUntil(() -> data(cards).size() == 1);
        assertEquals("B3", text(row(cards, 0), R.id.tv_table_name));
        // An order number search finds order 1003, whose card is headed #C0007.
        type(search, "SO202405200003");
        harness.waitUntil(() -> ((KDSOrderBean) data(cards).get(0)).getId() == 1003);
        assertEquals("#C0007", text(row(cards, 0), R.id.tv_table_name));

        // The mode switch empties the box, so the grid then holds all 8 dishes.
        tap(harness.activity().findViewById(R.id.rb_module_single));
        assertEquals("", search.getText().toString());
        RecyclerView grid = list(making(), R.id.rv_single_order, 8);
        type(search, "A1");
        // In the grid, a desk search leaves A1's two dishes.
        harness.waitUntil(() -> data(grid).size() == 2);

        RecyclerView tabs = harness.activity().getBinding().leftRvTab;
        // A tab switch clears the box as well, and the Complete tab opens on its goods grid of 4
        // served dishes.
        tap(row(tabs, 1).findViewById(com.selvero.xyxpos.library.R.id.ll_tab));
        assertEquals("", search.getText().toString());
        assertTrue(making().isHidden());
        list(complete(), R.id.rv_single_order_complete, 4);
    }

    @Test
    public void dragOnPackageDetailIsLeftToItsScrollView() throws Exception {
        RecyclerView grid = openGoodsGrid();
        // sv_detail is the scroll view holding the combo row's package detail.
        View detail = row(grid, 2).findViewById(R.id.sv_detail);
        int[] at = new int[2];
        int[] gridAt = new int[2];
        detail.getLocationOnScreen(at);
        grid.getLocationOnScreen(gridAt);
        float x = at[0] + detail.getWidth() / 2f;
        float y = at[1] + detail.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, -100}}) {
            // A down at the detail's centre is followed by a move 100 px up, both with the same
            // down time. offsetLocation turns the screen coordinates into the grid's own, which
            // dispatchTouchEvent expects.
            MotionEvent e = MotionEvent.obtain(down, down + 10, step[0], x, y + step[1], 0);
            e.offsetLocation(-gridAt[0], -gridAt[1]);
            grid.dispatchTouchEvent(e);
        }
        // The grid staying idle shows that the inner scroll view kept the drag.
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, grid.getScrollState());
    }

    /** Starts the app and switches the Making tab to the goods grid of the sample's 8 dishes. */
    private RecyclerView openGoodsGrid() throws Exception {
        harness = AppHarness.launch();
        // Waiting for the five cards first means the first load has finished before the mode
        // switch.
        list(making(), R.id.rv_order, 5);
        tap(harness.activity().findViewById(R.id.rb_module_single));
        return list(making(), R.id.rv_single_order, 8);
    }

    private void type(EditText search, String text) {
        // 600 ms on the looper lets the search pause pass so the reload starts, and the caller
        // still waits for its answer.
        search.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
