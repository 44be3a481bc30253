/*
 * Checks screen-wide rules by driving the launched app. These cover tab switching of fragment,
 * title and search row; the search debounce; toasts for refused and failed serves; the count
 * dialogs; the timeout bands and settings; and the switch to Chinese. Most tests begin with
 * start(), which waits for the five sample cards. They reach the screen through click() and tab(),
 * which step the paused main looper past the app's click guard before each tap and run pending
 * work after it.
 */
package com.selvero.xyxpos.kds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.kds.bean.KDSOrderSingleGoodsBean;
import com.selvero.xyxpos.kds.bean.KDSOrderedItemBean;
import com.selvero.xyxpos.kds.complete.fragment.CompleteFragment;
import com.selvero.xyxpos.kds.dialog.SelectNumDialog;
import com.selvero.xyxpos.kds.dialog.SelectNumSingleDialog;
import com.selvero.xyxpos.kds.making.fragment.MakingFragment;
import com.selvero.xyxpos.kds.utils.KdsTimeOutUtil;
import com.selvero.xyxpos.kds.view.KDSTimerView;
import com.selvero.xyxpos.library.bean.speech.TimeOutEvent;
import com.selvero.xyxpos.setting.ui.SettingFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the screen rests on, through the running app and the server stand-in: tab switching,
 * the search debounce, the serving count limits, the server's answers, the kitchen slip layout,
 * the timeout bands and the two settings of the Settings tab.
 */
public class KdsRulesTest extends KdsScreenTest {
    /**
     * Positions of the left tab rows, used by tab() as child indexes of the tab list.
     */
    private static final int MAKING = 0;
    private static final int COMPLETE = 1;
    private static final int SETTING = 2;

    @Test
    public void tabsSwitchFragmentTitleAndSearchViews() throws Exception {
        start();
        KDSMainActivity activity = harness.activity();
        // Complete and Making show the search box and the mode buttons, while Settings hides both.
        tab(COMPLETE);
        assertShown(CompleteFragment.class, "Complete", View.VISIBLE);
        tab(SETTING);
        assertShown(SettingFragment.class, "Settings", View.GONE);
        tab(MAKING);
        assertShown(MakingFragment.class, "Making", View.VISIBLE);
        assertTrue(fragment(CompleteFragment.class).isHidden() && fragment(SettingFragment.class).isHidden());
        // The selected tab row is told apart by the drawable resource its background was created
        // from.
        assertEquals(com.selvero.xyxpos.library.R.drawable.bg_kds_tab_selected,
                shadowOf(activity.getBinding().leftRvTab.getChildAt(MAKING).getBackground()).getCreatedFromResId());
    }

    @Test
    public void searchReloadsOnceAfterThePauseAndResetDoesNot() throws Exception {
        start();
        EditText search = harness.activity().getBinding().etFindGoods;
        // A one-element array lets the anonymous observer count reloads; each full onChanged
        // notice of the order adapter counts as one.
        int[] loads = new int[1];
        orders().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        // The second key comes 300 ms after the first and restarts the wait, so 600 ms after the
        // first key nothing has reloaded yet.
        search.append("B");
        advance(300);
        search.append("3");
        advance(300);
        // Letting any server answer arrive first means an early reload would be counted here.
        settle();
        assertEquals("no reload 300 ms after the last key", 0, loads[0]);
        // 200 ms more puts 500 ms after the last key, past the pause, so exactly one reload
        // follows for the whole "B3", leaving one card.
        advance(200);
        harness.waitUntil(() -> loads[0] == 1);
        settle();
        assertEquals(1, loads[0]);
        assertEquals(1, orders().getAdapter().getItemCount());
        // A tab switch clears the box through the reset, which must not start a search of its own.
        search.append("x");
        // The tab row is clicked right after typing, and 1000 ms is well past the pause, so a
        // search started by the reset would have shown up as a second load.
        harness.activity().getBinding().leftRvTab.getChildAt(COMPLETE).performClick();
        advance(1000);
        settle();
        assertEquals("", search.getText().toString());
        assertEquals(1, loads[0]);
    }

    @Test
    public void serverErrorAndNetworkErrorAreToasted() throws Exception {
        start();
        // Another kitchen serves one Beef Noodles; this screen still offers the two it loaded.
        post("{\"shopId\":1,\"infoType\":2,\"isMeal\":0,\"goodsList\":[{\"itemId\":100101,\"quantity\":1}]}");
        // The dialog opens at the two portions this screen loaded; the server has only one left,
        // so it refuses, and the row keeps X2.
        openServeDialog("A1", "Beef Noodles").findViewById(R.id.tv_select_num_batch_ensure).performClick();
        harness.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("item 100101: cannot serve 2, only 1 left", ShadowToast.getTextOfLatestToast());
        assertEquals("X2", countOf("A1", "Beef Noodles"));
        // With the server stopped the request fails to connect, which the app toasts with a
        // "Network error: " prefix; the tea row stays at X1.
        harness.server.stop();
        openServeDialog("A1", "Iced Lemon Tea").findViewById(R.id.tv_select_num_batch_ensure).performClick();
        harness.waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("Network error: "));
        assertEquals("X1", countOf("A1", "Iced Lemon Tea"));
    }

    @Test
    public void countDialogsShownAgainForOnePortionReportOne() throws Exception {
        start();
        // reported[0] takes the count confirmed in SelectNumDialog, and reported[1] the count
        // confirmed in SelectNumSingleDialog.
        int[] reported = new int[2];
        KDSOrderedItemBean dish = new KDSOrderedItemBean();
        SelectNumDialog dialog = new SelectNumDialog(harness.activity(), num -> reported[0] = num, false);
        dialog.setKdsOrderedItemBean(dish);
        showForThreeThenOneAndConfirm(dialog, dish::setToMealCount);
        KDSOrderSingleGoodsBean row = new KDSOrderSingleGoodsBean();
        SelectNumSingleDialog single = new SelectNumSingleDialog(harness.activity(), num -> reported[1] = num, false);
        single.setKdsOrderSingleGoodsBean(row);
        showForThreeThenOneAndConfirm(single, row::setToMealCount);
        // Both dialogs were shown for 3 and lowered once with "-", then shown again for 1; they
        // must confirm 1, not a count left over from the first showing.
        assertArrayEquals(new int[] {1, 1}, reported);
    }

    @Test
    public void timeoutBandsFollowTheSettingsInSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        // Defaults 10/15/45 minutes: mild and moderate split 15..45 into thirds (25, 35).
        long[] edges = {600, 900, 1500, 2100, 2700};
        // The band checks depend on the declaration order of TimeOutEvent values.
        TimeOutEvent[] bands = TimeOutEvent.values();
        // Each edge is checked from both sides: one second before edge i gives band i+1, and the
        // edge itself gives band i+2. For example, 599 s gives bands[1] and 600 s gives bands[2].
        for (int i = 0; i < edges.length; i++) {
            assertEquals(bands[i + 1], KdsTimeOutUtil.getTimeOutTypeBySeconds(context, edges[i] - 1));
            assertEquals(bands[i + 2], KdsTimeOutUtil.getTimeOutTypeBySeconds(context, edges[i]));
        }
    }

    @Test
    public void timeoutSettingsAreCheckedSavedUsedAndReset() throws Exception {
        start();
        tab(SETTING);
        View page = fragment(SettingFragment.class).getView();
        String labels = texts(page);
        // The page's collected text is the failure message, so a missing label shows what was
        // there instead.
        assertTrue(labels, labels.contains("Remind after (min)") && labels.contains("Overdue after (min)")
                && labels.contains("Seriously overdue after (min)"));
        // The fields open at the default minutes, 10, 15 and 45.
        assertEquals("10,15,45", fields(page));
        // Equal remind and overdue times are refused because each time must be greater than the
        // one before it.
        assertEquals("Invalid time settings: each time must be longer than the one before", save(page, "10", "10", "45"));
        assertEquals("The reminder time must be at least 1 minute", save(page, "0", "15", "45"));
        // After the refused 0, the value under timeout_remind in the kds_settings preferences is
        // still 10.
        assertEquals(10, page.getContext().getSharedPreferences("kds_settings", Context.MODE_PRIVATE).getInt("timeout_remind", 10));
        assertEquals("The overdue time must be at least 1 minute", save(page, "5", "0", "45"));
        // The values 2, 4 and 40 increase and are all at least 1, so they are stored and used for
        // the bands.
        assertEquals("Settings saved", save(page, "2", "4", "40"));
        // A1 is 3 minutes old: common under the defaults, about to time out from 2 minutes on.
        tab(MAKING);
        // The top colour changes only when the card is redrawn, so the test polls for the new
        // band's background.
        harness.waitUntil(() -> topOf("A1") == R.drawable.bg_top_about_time_out);
        tab(SETTING);
        // Reset restores the defaults both in the fields and in the bands, so A1's card goes back
        // to the common top.
        click(page.findViewById(com.selvero.xyxpos.library.R.id.btn_setting_reset));
        assertEquals("Settings reset", ShadowToast.getTextOfLatestToast());
        assertEquals("10,15,45", fields(page));
        tab(MAKING);
        harness.waitUntil(() -> topOf("A1") == R.drawable.bg_top_common);
    }

    @Test
    public void chineseRecreatesTheScreenInChinese() throws Exception {
        start();
        KDSMainActivity english = harness.activity();
        // The first card's timer from the English screen is kept so it can be checked after the
        // activity is recreated.
        KDSTimerView oldTimer = orders().getChildAt(0).findViewById(R.id.tv_duration);
        // The sticky battery broadcast at 15 of 100 is in place before the switch, so the
        // recreated screen must read it on start; the red fill checked below comes from it.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 15).putExtra(BatteryManager.EXTRA_SCALE, 100));
        tab(SETTING);
        click(fragment(SettingFragment.class).getView().findViewById(com.selvero.xyxpos.library.R.id.rb_setting_chinese));
        // Choosing Chinese recreates the activity, so the controller now holds a new instance, and
        // the old one is destroyed.
        KDSMainActivity chinese = harness.controller.get();
        assertNotSame(english, chinese);
        assertTrue(english.isDestroyed());
        harness.idle();
        // texts() appends a comma after each label, which gives the trailing comma.
        assertEquals("制作中,已完成,设置,", texts(chinese.getBinding().leftRvTab));
        assertShown(MakingFragment.class, "制作中", View.VISIBLE);
        assertTrue(fragment(SettingFragment.class).isHidden());
        // The new screen shows the printer and battery as they are, and the old screen's timers stop.
        assertEquals(com.selvero.xyxpos.library.R.drawable.ic_usb_able,
                shadowOf(chinese.getBinding().ivUsbStatus.getDrawable()).getCreatedFromResId());
        assertEquals(Color.RED, StatusIconsTest.batteryFill(chinese.getBinding().ivEnergyStatus));
        String time = oldTimer.getText().toString();
        // Two seconds on the looper would change a running timer's text, so unchanged text shows
        // that the destroyed screen's timer has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(time, oldTimer.getText().toString());
    }

    /** Shows the count dialog for 3 portions and taps "-", then shows it for 1 and confirms. */
    private void showForThreeThenOneAndConfirm(Dialog dialog, IntConsumer setToMealCount) {
        // The count is set before each show, so the second show finds 1 after "-" has already
        // lowered 3 to 2 once in the first showing.
        setToMealCount.accept(3);
        dialog.show();
        // The first child of cv_goods is the "-" control, the same one serveRow taps.
        click(((ViewGroup) dialog.findViewById(R.id.cv_goods)).getChildAt(0));
        dialog.dismiss();
        setToMealCount.accept(1);
        dialog.show();
        click(dialog.findViewById(R.id.tv_select_num_batch_ensure));
    }

    private void start() throws Exception {
        harness = AppHarness.launch();
        // Five is the sample's number of Making cards, so reaching it means the first load has
        // finished.
        harness.waitUntil(() -> orders().getAdapter() != null && orders().getAdapter().getItemCount() == 5);
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // Fragments are looked up by their class name used as tag, and the result is cast to the
        // requested type.
        return type.cast(harness.activity().getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    private void assertShown(Class<? extends Fragment> type, String title, int searchVisibility) {
        KDSMainActivity activity = harness.activity();
        assertTrue(type.getSimpleName(), !fragment(type).isHidden());
        assertEquals(title, activity.getBinding().tvKdsModuleTitle.getText().toString());
        assertEquals(searchVisibility, activity.getBinding().etFindGoods.getVisibility());
        assertEquals(searchVisibility, activity.getBinding().rgModule.getVisibility());
    }

    private RecyclerView orders() {
        return fragment(MakingFragment.class).getView().findViewById(R.id.rv_order);
    }

    /** Clicks a tab row, after the app's fast-click guard (500 ms) has passed. */
    private void tab(int position) {
        // The child index matches the tab position because all three tab rows are laid out.
        click(harness.activity().getBinding().leftRvTab.getChildAt(position));
    }

    private void click(View view) {
        // 600 ms on the paused main looper clears the app's 500 ms fast-click guard since the last
        // tap, and idle afterwards runs what the click posted.
        advance(600);
        view.performClick();
        harness.idle();
    }

    private void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets any answer still on its way from the server arrive. */
    private void settle() throws InterruptedException {
        // Gives about half a second of real time, 20 × 25 ms, and runs the main looper between
        // sleeps, because answers from real HTTP calls are not driven by the paused looper.
        for (int i = 0; i < 20; i++) {
            harness.idle();
            Thread.sleep(25);
        }
    }

    /**
     * Searches only the laid-out children, so the card must be on screen; an unknown desk fails
     * the test.
     */
    private View card(String desk) {
        RecyclerView orders = orders();
        for (int i = 0; i < orders.getChildCount(); i++) {
            View card = orders.getChildAt(i);
            if (desk.equals(((TextView) card.findViewById(R.id.tv_table_name)).getText().toString())) {
                return card;
            }
        }
        throw new AssertionError("no card " + desk);
    }

    private int topOf(String desk) {
        // The resource the top bar's background was created from tells which timeout band the card
        // shows.
        return shadowOf(card(desk).findViewById(R.id.rl_top).getBackground()).getCreatedFromResId();
    }

    private View goodsRow(String desk, String goods) {
        RecyclerView rows = card(desk).findViewById(R.id.rv_goods);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (goods.equals(((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + goods);
    }

    private String countOf(String desk, String goods) {
        return ((TextView) goodsRow(desk, goods).findViewById(R.id.tv_goods_count)).getText().toString();
    }

    /**
     * This clicks at once, without the 600 ms wait of click(), and returns the dialog Robolectric
     * saw last.
     */
    private Dialog openServeDialog(String desk, String goods) {
        goodsRow(desk, goods).findViewById(R.id.rl_all_order_goods).performClick();
        harness.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String texts(View view) {
        // EditText is checked first because it extends TextView; this keeps typed field values out
        // of the label text.
        if (view instanceof EditText) {
            return "";
        }
        if (view instanceof TextView) {
            // A text view adds its text and a comma, a ViewGroup adds its children's text in
            // order, and any other view adds nothing.
            return ((TextView) view).getText() + ",";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * The order remind, overdue, seriously overdue matches the arguments of save() and the comma
     * list of fields().
     */
    private static List<EditText> timeoutFields(View page) {
        List<EditText> fields = new ArrayList<>();
        fields.add(page.findViewById(com.selvero.xyxpos.library.R.id.et_setting_remind_timeout));
        fields.add(page.findViewById(com.selvero.xyxpos.library.R.id.et_setting_beyond_timeout));
        fields.add(page.findViewById(com.selvero.xyxpos.library.R.id.et_setting_serious_timeout));
        return fields;
    }

    private static String fields(View page) {
        List<String> values = new ArrayList<>();
        timeoutFields(page).forEach(f -> values.add(f.getText().toString()));
        return String.join(",", values);
    }

    /** Fills the three timeout fields, taps Save and returns the toast it shows. */
    private String save(View page, String... minutes) {
        List<EditText> fields = timeoutFields(page);
        // Only as many fields as there are values are filled, and the rest keep their text.
        for (int i = 0; i < minutes.length; i++) {
            fields.get(i).setText(minutes[i]);
        }
        click(page.findViewById(com.selvero.xyxpos.library.R.id.btn_setting_save));
        // Returns the latest toast text, which the Save click has just produced.
        return ShadowToast.getTextOfLatestToast();
    }
}
