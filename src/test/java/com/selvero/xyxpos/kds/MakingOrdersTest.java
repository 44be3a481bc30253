/*
 * Robolectric tests of the making tab's order cards. Each test starts the app on sample orders,
 * either the stock sample through AppHarness.launch or a sample edited first through launchWith,
 * then drives the cards with the helpers inherited from KdsScreenTest. It checks the cards' rows,
 * the server's toMealCount for each item and the kitchen slip read from harness.printed. Serving
 * is asynchronous, so every check after a serve first waits through harness.waitUntil or
 * waitPrinted. The stock sample yields five cards: A1, B3 and #C0007 first, and D5 last.
 */
package com.selvero.xyxpos.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.selvero.xyxpos.kds.bean.KDSOrderBean;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Making tab, orders view: the order cards and serving from them. */
public class MakingOrdersTest extends KdsScreenTest {

    @Test
    public void showsCardsOfLast48HoursWithDishesPackagesAndTimer() throws Exception {
        // Adds a sixth order, a copy of the first one made 49 hours old. The list is still fetched
        // with five cards, the same count as an unedited launch, so this order has to stay off it.
        launchWith(orders -> {
            // Round-tripping through JSON text gives a separate copy, so the id and time put below
            // leave the first order unchanged; OrderedField keeps the copy's fields in the
            // sample's order.
            JSONObject old = JSON.parseObject(orders.getJSONObject(0).toJSONString(), Feature.OrderedField);
            old.put("id", 1009);
            old.put("createTime", "-49h");
            orders.add(old);
        });
        RecyclerView cards = list(making(), R.id.rv_order, 5);
        View a1 = row(cards, 0);
        assertEquals("A1", text(a1, R.id.tv_table_name));
        assertEquals("Dine-in", text(a1, R.id.tv_order_type));
        // A1 is not rushed, so its rush icon is hidden; B3 below is rushed and shows it.
        assertEquals(View.GONE, a1.findViewById(R.id.iv_rush_status).getVisibility());
        assertEquals("Remark: No spicy, please", text(a1, R.id.tv_remark));
        View noodles = row(a1.findViewById(R.id.rv_goods), 0);
        assertEquals("Beef Noodles", text(noodles, R.id.tv_goods_name));
        assertEquals("X2", text(noodles, R.id.tv_goods_count));
        // For a plain dish the tv_pck_multi slot holds the spec name; on a package row the same
        // slot is the expand toggle, as B3 shows below.
        assertEquals("Large", text(noodles, R.id.tv_pck_multi));
        String time = text(a1, R.id.tv_duration);
        // Running the main looper two seconds ahead must change the elapsed-time text, which shows
        // that the card's timer ticks on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(time, text(a1, R.id.tv_duration));

        View b3 = row(cards, 1);
        assertEquals(View.VISIBLE, b3.findViewById(R.id.iv_rush_status).getVisibility());
        assertEquals(View.GONE, b3.findViewById(R.id.tv_remark).getVisibility());
        RecyclerView goods = b3.findViewById(R.id.rv_goods);
        View combo = row(goods, 0);
        // B3's first row is a folded package, so the card has two rows in all until the package
        // opens.
        assertEquals("Expand", text(combo, R.id.tv_pck_multi));
        tap(combo.findViewById(R.id.tv_pck_multi));
        // Opening puts the package's three rows right after it, 2 + 3 = 5. Row 4 is then B3's
        // other dish, still at X2.
        assertEquals(5, data(goods).size());
        assertEquals("Garlic Bread", text(row(goods, 2), R.id.tv_pck_goods_name));
        // A package row's count is shown bare, without the X that a dish's count carries.
        assertEquals("2", text(row(goods, 2), R.id.tv_pck_goods_count));
        assertEquals("X2", text(row(goods, 4), R.id.tv_goods_count));
        // The same toggle folds the package back to the two rows checked next.
        tap(row(goods, 0).findViewById(R.id.tv_pck_multi));
        assertEquals(2, data(goods).size());

        View takeOut = row(cards, 2);
        assertEquals("#C0007", text(takeOut, R.id.tv_table_name));
        assertEquals("Take-out", text(takeOut, R.id.tv_order_type));
        // C2 and D5 show only the dish still to serve
        assertEquals(1, data(row(cards, 4).findViewById(R.id.rv_goods)).size());
        assertEquals("D5", text(row(cards, 4), R.id.tv_table_name));
    }

    @Test
    public void completesWholeOrdersFromTheirCards() throws Exception {
        harness = AppHarness.launch();
        RecyclerView cards = list(making(), R.id.rv_order, 5);
        // Read before completing, because the slip's Time line repeats the order's createTime.
        String created = ((KDSOrderBean) data(cards).get(0)).getCreateTime();
        tap(row(cards, 0).findViewById(R.id.tv_complete));
        // Completing asks for confirmation first, and the serve starts only once this dialog
        // button is pressed.
        tapInDialog(R.id.tv_judge_complete_batch_ensure);
        harness.waitUntil(() -> data(cards).size() == 4);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Completing serves every item of A1 at the server, leaving each with none to serve.
        assertEquals(0, serverItem(100101).getIntValue("toMealCount"));
        assertEquals(0, serverItem(100102).getIntValue("toMealCount"));
        // Waits for text on the slip's last line, so the whole slip has printed before it is
        // compared exactly.
        waitPrinted("Remark");
        // Each dish line carries its spec in brackets and its count, followed by the remark and a
        // blank line.
        assertEquals("KITCHEN ORDER\nDesk: A1\nOrder: SO202405200001\nTime: " + created + "\n"
                + "Beef Noodles [Large] x2\nIced Lemon Tea x1\nRemark: No spicy, please\n\n", harness.printed());
        // An open package's rows are in the card's list too.
        View b3 = row(cards, 0);
        tap(row(b3.findViewById(R.id.rv_goods), 0).findViewById(R.id.tv_pck_multi));
        tap(b3.findViewById(R.id.tv_complete));
        tapInDialog(R.id.tv_judge_complete_batch_ensure);
        harness.waitUntil(() -> data(cards).size() == 3);
        // With B3 gone, the take-out order moves up to the first card.
        assertEquals("#C0007", text(row(cards, 0), R.id.tv_table_name));
        assertEquals(0, serverItem(100202).getIntValue("toMealCount"));
        waitPrinted("Desk: B3");
        // One of the 3 Egg Fried Rice was served before: the slip lists the 2 served now.
        assertTrue(harness.printed().endsWith("Family Combo x1\nEgg Fried Rice x2\n\n"));
    }

    @Test
    public void servesOneDishPartlyThenFullyAndLastDishTakesTheOrderWithItsPackageOpen() throws Exception {
        harness = AppHarness.launch();
        RecyclerView cards = list(making(), R.id.rv_order, 5);
        // A1's tea, served in full, stays gone when B3's card leaves below.
        RecyclerView a1 = row(cards, 0).findViewById(R.id.rv_goods);
        serveRow(row(a1, 1).findViewById(R.id.rl_all_order_goods), 0);
        harness.waitUntil(() -> data(a1).size() == 1);
        RecyclerView goods = row(cards, 1).findViewById(R.id.rv_goods);
        tap(row(goods, 1).findViewById(R.id.rl_all_order_goods));
        // The count picker's children are read by position: 0 lowers the count, 1 shows it, 2
        // raises it, as the asserts below confirm.
        ViewGroup count = ShadowDialog.getLatestDialog().findViewById(R.id.cv_goods);
        // One tap on + gives 2, the number left to serve, and it goes no higher. Two taps on -
        // then give 1 and no lower.
        tap(count.getChildAt(2));
        assertEquals("+ stops at the 2 left", "2", ((TextView) count.getChildAt(1)).getText().toString());
        tap(count.getChildAt(0));
        tap(count.getChildAt(0));
        assertEquals("- stops at 1", "1", ((TextView) count.getChildAt(1)).getText().toString());
        tapInDialog(R.id.tv_select_num_batch_ensure);
        // Serving 1 of the 2 leaves the row at X1 and the server with one still to serve.
        harness.waitUntil(() -> "X1".equals(text(row(goods, 1), R.id.tv_goods_count)));
        assertEquals(1, serverItem(100202).getIntValue("toMealCount"));
        waitPrinted("Egg Fried Rice x1");
        // Serving the last one removes the row, leaving only the package on the card.
        serveRow(row(goods, 1).findViewById(R.id.rl_all_order_goods), 0);
        harness.waitUntil(() -> data(goods).size() == 1);
        assertEquals(0, serverItem(100202).getIntValue("toMealCount"));
        assertEquals("Family Combo", text(row(goods, 0), R.id.tv_goods_name));
        tap(row(goods, 0).findViewById(R.id.tv_pck_multi));
        // Open, the package is its own row plus three rows.
        assertEquals(4, data(goods).size());
        // The package row is the last item B3 has to serve, so serving it takes the whole card
        // off, even with the package open.
        serveRow(row(goods, 0).findViewById(R.id.rl_all_order_goods), 0);
        harness.waitUntil(() -> data(cards).size() == 4);
        assertEquals(0, serverItem(100201).getIntValue("toMealCount"));
        assertEquals("A1", text(row(cards, 0), R.id.tv_table_name));
        // A1 still shows one dish: the tea served at the start has not come back after the cards
        // were rebound.
        assertEquals(1, data(row(cards, 0).findViewById(R.id.rv_goods)).size());
        assertEquals("#C0007", text(row(cards, 1), R.id.tv_table_name));
    }

    @Test
    public void batchServesSelectedDishesOfACard() throws Exception {
        harness = AppHarness.launch();
        RecyclerView cards = list(making(), R.id.rv_order, 5);
        View card = row(cards, 2);
        RecyclerView goods = card.findViewById(R.id.rv_goods);
        // Batch mode shows the ll_batch bar on this card.
        tap(card.findViewById(R.id.tv_batch_operations));
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_batch).getVisibility());
        // Confirming with nothing selected only shows a toast and leaves batch mode, so the
        // ll_operate bar is showing again.
        tap(card.findViewById(R.id.tv_all_order_batch_ensure));
        assertEquals("Please select at least one dish", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_operate).getVisibility());

        // Back in batch mode, tapping a row selects it rather than opening the count picker.
        tap(card.findViewById(R.id.tv_batch_operations));
        tap(row(goods, 0).findViewById(R.id.rl_all_order_goods));
        tap(card.findViewById(R.id.tv_all_order_batch_ensure));
        // Only the selected Chicken Burger is served, and in full; French Fries still has one to
        // serve.
        harness.waitUntil(() -> data(goods).size() == 1);
        assertEquals("French Fries", text(row(goods, 0), R.id.tv_goods_name));
        assertEquals(0, serverItem(100301).getIntValue("toMealCount"));
        assertEquals(1, serverItem(100302).getIntValue("toMealCount"));
        waitPrinted("Chicken Burger x1\n");

        // Every dish of B3 selected, its package's rows open: the whole order is served.
        View b3 = row(cards, 1);
        RecyclerView combo = b3.findViewById(R.id.rv_goods);
        // Opening the package first puts Egg Fried Rice at row 4, after the three package rows.
        tap(row(combo, 0).findViewById(R.id.tv_pck_multi));
        tap(b3.findViewById(R.id.tv_batch_operations));
        // Selecting the package row and the Egg Fried Rice row covers every item B3 still has to
        // serve.
        tap(row(combo, 0).findViewById(R.id.rl_all_order_goods));
        tap(row(combo, 4).findViewById(R.id.rl_all_order_goods));
        tap(b3.findViewById(R.id.tv_all_order_batch_ensure));
        harness.waitUntil(() -> data(cards).size() == 4);
        assertEquals("#C0007", text(row(cards, 1), R.id.tv_table_name));
        assertEquals("the served Chicken Burger stays gone", 1, data(row(cards, 1).findViewById(R.id.rv_goods)).size());
        assertEquals(0, serverItem(100201).getIntValue("toMealCount"));
        assertEquals(0, serverItem(100202).getIntValue("toMealCount"));
        waitPrinted("Family Combo x1\nEgg Fried Rice x2\n");
    }

    @Test
    public void dishServedWhileAPackageFoldsIsTheRowRemoved() throws Exception {
        harness = AppHarness.launch();
        RecyclerView cards = list(making(), R.id.rv_order, 5);
        RecyclerView goods = row(cards, 1).findViewById(R.id.rv_goods);
        // Opens the package so Egg Fried Rice sits at row 4; the toggle view is then kept so it
        // can be clicked again later.
        tap(row(goods, 0).findViewById(R.id.tv_pck_multi));
        View toggle = row(goods, 0).findViewById(R.id.tv_pck_multi);
        tap(row(goods, 4).findViewById(R.id.rl_all_order_goods));
        // Both Egg Fried Rice are served, and the package folds before the answer is handled.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_num_batch_ensure).performClick();
        // Folding moves Egg Fried Rice from row 4 to row 1 before the serve is handled, yet the
        // row removed must be the rice, not the package row.
        toggle.performClick();
        harness.waitUntil(() -> data(goods).size() == 1);
        assertEquals("Family Combo", text(row(goods, 0), R.id.tv_goods_name));
    }

    @Test
    public void specLineInAPackageRowsPlaceTogglesNothing() throws Exception {
        // Gives the second order's second item the spec Small; that item is the Egg Fried Rice
        // left on the card once the package is served.
        launchWith(orders -> orders.getJSONObject(1).getJSONArray("detail").getJSONObject(0)
                .getJSONArray("item").getJSONObject(1).put("specificationNames", "Small"));
        RecyclerView cards = list(making(), R.id.rv_order, 5);
        RecyclerView goods = row(cards, 1).findViewById(R.id.rv_goods);
        // Serving the package row leaves the rice alone on the card.
        serveRow(row(goods, 0).findViewById(R.id.rl_all_order_goods), 0);
        harness.waitUntil(() -> data(goods).size() == 1);
        View rice = row(goods, 0);
        assertEquals("Small", text(rice, R.id.tv_pck_multi));
        // On a plain dish this slot holds the spec, so tapping it must not expand anything.
        tap(rice.findViewById(R.id.tv_pck_multi));
        assertEquals(1, data(goods).size());
    }

    /** Starts the app on the sample orders as edit changes them. */
    private void launchWith(Consumer<JSONArray> edit) throws Exception {
        // OrderedField keeps the sample's field order when the edited JSON is written back out.
        JSONObject data = JSON.parseObject(Files.readString(AppHarness.SAMPLE.toPath()), Feature.OrderedField);
        edit.accept(data.getJSONArray("orders"));
        // The edited sample goes to a temp file that the harness loads in place of the stock
        // sample; the file is deleted once the activity has started.
        File file = File.createTempFile("orders", ".json");
        Files.writeString(file.toPath(), data.toJSONString());
        harness = new AppHarness(file);
        harness.startActivity();
        file.delete();
    }
}
