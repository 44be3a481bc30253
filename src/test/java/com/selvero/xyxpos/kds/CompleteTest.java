package com.selvero.xyxpos.kds;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Complete tab, both views: served orders and dishes, and sending dishes back. */
public class CompleteTest extends KdsScreenTest {

    @Test
    public void ordersViewSendsBackPartOrAllOfADishAndLastRowTakesTheOrder() throws Exception {
        harness = new AppHarness(AppHarness.SAMPLE);
        // A1 and B3 are served whole before the app starts, so their completed cards hold every dish.
        post("{\"shopId\":1,\"infoType\":1,\"isMeal\":0,\"orderId\":1001}");
        post("{\"shopId\":1,\"infoType\":1,\"isMeal\":0,\"orderId\":1002}");
        harness.startActivity();
        openCompleteTab();
        RecyclerView cards = list(complete(), R.id.rv_order_complete, 5);
        View a1 = row(cards, 0);
        assertEquals("A1", text(a1, R.id.tv_table_name));
        assertEquals("Dine-in", text(a1, R.id.tv_order_type));
        assertEquals("Remark: No spicy, please", text(a1, R.id.tv_remark));
        assertEquals("Take-out", text(row(cards, 2), R.id.tv_order_type));
        assertEquals("Iced Lemon Tea", text(row(a1.findViewById(R.id.rv_goods), 1), R.id.tv_goods_name));
        // A1's tea, sent back in full, stays gone when B3's card leaves below.
        serveRow(row(a1.findViewById(R.id.rv_goods), 1).findViewById(R.id.rl_all_order_goods), 0);
        harness.waitUntil(() -> data(row(cards, 0).findViewById(R.id.rv_goods)).size() == 1);

        // B3 with its package's rows open: Egg Fried Rice (3 served) goes back 2, then 1.
        RecyclerView goods = row(cards, 1).findViewById(R.id.rv_goods);
        tap(row(goods, 0).findViewById(R.id.tv_pck_multi));
        assertEquals("X3", text(row(goods, 4), R.id.tv_goods_count));
        serveRow(row(goods, 4).findViewById(R.id.rl_all_order_goods), 1);
        harness.waitUntil(() -> "X1".equals(text(row(goods, 4), R.id.tv_goods_count)));
        assertEquals(1, serverItem(100202).getIntValue("mealedCount"));
        serveRow(row(goods, 4).findViewById(R.id.rl_all_order_goods), 0);
        harness.waitUntil(() -> data(goods).size() != 5);
        assertEquals("the package's rows once", 4, data(goods).size());
        assertEquals(0, serverItem(100202).getIntValue("mealedCount"));
        serveRow(row(goods, 0).findViewById(R.id.rl_all_order_goods), 0);
        harness.waitUntil(() -> data(cards).size() == 4);
        assertEquals("A1", text(row(cards, 0), R.id.tv_table_name));
        assertEquals(1, data(row(cards, 0).findViewById(R.id.rv_goods)).size());
        assertEquals("#C0007", text(row(cards, 1), R.id.tv_table_name));
        assertEquals(1, serverItem(100201).getIntValue("toMealCount"));
    }

    @Test
    public void goodsViewSendsBackPartOrAllOfADish() throws Exception {
        RecyclerView grid = openGoodsGrid();
        assertEquals("#C0007", text(row(grid, 1), R.id.tv_table_name));
        assertEquals("Take-out", text(row(grid, 1), R.id.tv_order_type));
        View tea = row(grid, 3);
        assertEquals("X2", text(tea, R.id.tv_goods_count));

        serveRow(tea.findViewById(R.id.rl_single_order_goods), 1);
        harness.waitUntil(() -> "X1".equals(text(row(grid, 3), R.id.tv_goods_count)));
        assertEquals(1, serverItem(100502).getIntValue("mealedCount"));
        // Egg Fried Rice: 1 served, 2 still to serve; all that was served goes back.
        assertEquals("Egg Fried Rice", text(row(grid, 0), R.id.tv_goods_name));
        serveRow(row(grid, 0).findViewById(R.id.rl_single_order_goods), 0);
        harness.waitUntil(() -> data(grid).size() == 3);
        assertEquals("Chicken Burger", text(row(grid, 0), R.id.tv_goods_name));
        assertEquals(3, serverItem(100202).getIntValue("toMealCount"));
    }

    @Test
    public void goodsViewRemovesTheRightRowAfterAnEarlierRowLeaves() throws Exception {
        RecyclerView grid = openGoodsGrid();
        View rice = row(grid, 0).findViewById(R.id.rl_single_order_goods);
        View tea = row(grid, 3).findViewById(R.id.rl_single_order_goods);
        // Egg Fried Rice goes back; the tea's dialog opens before that answer is handled.
        rice.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_num_batch_ensure).performClick();
        tea.performClick();
        harness.waitUntil(() -> data(grid).size() == 3);
        tapInDialog(R.id.tv_select_num_batch_ensure);
        harness.waitUntil(() -> data(grid).size() == 2);
        assertEquals("Chicken Burger", text(row(grid, 0), R.id.tv_goods_name));
        assertEquals("Caesar Salad", text(row(grid, 1), R.id.tv_goods_name));
    }

    /** Starts the app and shows the Complete tab's goods grid of the sample's 4 served dishes. */
    private RecyclerView openGoodsGrid() throws Exception {
        harness = AppHarness.launch();
        openCompleteTab();
        tap(harness.activity().findViewById(R.id.rb_module_single));
        return list(complete(), R.id.rv_single_order_complete, 4);
    }

    private void openCompleteTab() {
        tap(row(harness.activity().getBinding().leftRvTab, 1).findViewById(com.selvero.xyxpos.library.R.id.ll_tab));
    }
}
