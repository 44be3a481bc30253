/*
 * Robolectric tests that drive the running app. Each launches the harness against the sample
 * orders, then advances the main looper's clock, posts speech events or sends push broadcasts.
 * They check card backgrounds, started speech services, the saved records and the records dialog.
 * Records are compared through recordsAfter, only from a count taken before the action, so records
 * written at launch do not matter.
 */
package com.selvero.xyxpos.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.selvero.xyxpos.kds.bean.KDSRecordBean;
import com.selvero.xyxpos.kds.database.KDSDBUtil;
import com.selvero.xyxpos.library.bean.SpeechBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Timeout alarms (card colours, speech, records) and the records dialog behind the floating button. */
public class AlertsTest extends KdsScreenTest {

    @Test
    public void cardCrossingALevelRecoloursSpeaksOnceAndIsRecorded() throws Exception {
        harness = AppHarness.launch();
        RecyclerView orders = harness.activity().findViewById(R.id.rv_order);
        // Waits until the five sample orders are bound; cards are then found among the laid-out
        // rows.
        harness.waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 5);
        View b3 = card(orders, "B3");
        TextView desk = b3.findViewById(R.id.tv_table_name);
        assertEquals(R.drawable.bg_top_about_time_out, resId(b3.findViewById(R.id.rl_top)));
        assertEquals(harness.activity().getColor(R.color.black), desk.getCurrentTextColor());
        // Taken before the clock moves, so recordsAfter sees only the record this crossing adds.
        int records = KDSDBUtil.getAllRecordBean().size();

        // B3 is 12 minutes old: 3.5 more cross the 15-minute limit, then it stays overdue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(210));
        assertEquals(R.drawable.bg_top_time_out, resId(b3.findViewById(R.id.rl_top)));
        assertEquals(harness.activity().getColor(R.color.white), desk.getCurrentTextColor());
        // Twenty more seconds pass before the started services are read, so the single expected
        // text also shows the crossing is spoken only once in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        List<String> texts = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .map(intent -> intent.getStringExtra("text")).collect(Collectors.toList());
        assertEquals(List.of("B3 order is overdue"), texts);
        // Creates the speech service from the queued start, so its TextToSpeech instance speaks
        // the text.
        harness.startServices();
        assertEquals("B3 order is overdue",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // The format is desk, order type, detail; B3 has order type 1.
        assertEquals(List.of("B3 1 B3 order is overdue"), recordsAfter(records));
    }

    @Test
    public void speechRecordsOnlyTypesTwoToSixWithRepeatRules() throws Exception {
        harness = AppHarness.launch();
        int records = KDSDBUtil.getAllRecordBean().size();
        speak(1, 1, "A1", 1); // common: no record
        speak(3, 1, "A1", 1);
        speak(3, 1, "A1", 1); // same type and order: dropped
        speak(3, 2, "B3", 1); // same type, other order within 10 s: dropped
        speak(2, 2, "B3", 1); // other type
        speak(6, 3, "#C0007", 2);
        speak(0, 3, "#C0007", 2); // complete: no record
        speak(4, 4, "C2", 1);
        speak(5, 5, "D5", 1);
        // Five of the nine posts are kept. The texts show the mapping: type 2 is about to be
        // overdue, types 3, 4 and 5 are overdue, and type 6 is long overdue.
        assertEquals(List.of("A1 1 A1 order is overdue", "B3 1 B3 order is about to be overdue",
                "#C0007 2 #C0007 order is long overdue",
                "C2 1 C2 order is overdue", "D5 1 D5 order is overdue"), recordsAfter(records));
    }

    @Test
    public void floatingButtonTogglesRecordsNewestFirstAndClearEmptiesThem() throws Exception {
        harness = AppHarness.launch();
        // A1 is pushed before B3, so newest first puts B3 in row 0.
        push("rushOrder", "A1");
        push("orderRemark", "B3");
        View button = harness.activity().getWindow().getDecorView().findViewById(R.id.icon);
        button.performClick();
        harness.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView rows = dialog.findViewById(R.id.rv_record);
        assertEquals("B3: remark changed", text(rows.getChildAt(0), R.id.tv_record_detail));
        assertEquals("A1", text(rows.getChildAt(1), R.id.tv_desk));
        assertEquals("A1: order rushed", text(rows.getChildAt(1), R.id.tv_record_detail));

        dialog.findViewById(R.id.tv_clear).performClick();
        harness.idle();
        assertTrue(KDSDBUtil.getAllRecordBean().isEmpty());
        // After clearing, the list holds one placeholder row whose first child shows the
        // empty-data text.
        assertEquals(1, rows.getChildCount());
        assertEquals(harness.activity().getString(com.selvero.xyxpos.library.R.string.kds_empty_data),
                ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString());

        // Clicking rl_main dismisses the dialog; the button then opens and closes the same dialog
        // in turn.
        dialog.findViewById(R.id.rl_main).performClick();
        assertFalse(dialog.isShowing());
        button.performClick();
        assertTrue(dialog.isShowing());
        button.performClick();
        assertFalse(dialog.isShowing());
    }

    private void push(String cmd, String desk) {
        // Builds a push message whose msg is itself JSON text, escaped inside the outer string.
        // For A1 with rushOrder, it carries a deskName of A1.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PushServiceFactory.ACTION_MESSAGE)
                .putExtra(PushServiceFactory.EXTRA_MESSAGE, "{\"type\":\"order\",\"cmd\":\"" + cmd
                        + "\",\"msg\":\"{\\\"deskName\\\":\\\"" + desk + "\\\"}\"}"));
        // Runs the main looper so the broadcast is delivered before the caller continues.
        harness.idle();
    }

    private void speak(int type, long orderId, String desk, int orderType) {
        EventBus.getDefault().post(new SpeechBean(type, orderId, desk, orderType));
    }

    /** The records saved since the first count of them, as "desk orderType detail". */
    static List<String> recordsAfter(int count) {
        List<String> list = new ArrayList<>();
        List<KDSRecordBean> all = KDSDBUtil.getAllRecordBean();
        // Assumes new records are appended after the first count records; a count larger than the
        // current size throws.
        for (KDSRecordBean r : all.subList(count, all.size())) {
            list.add(r.getDeskName() + " " + r.getOrderType() + " " + r.getRecordDetail());
        }
        return list;
    }

    private static View card(RecyclerView orders, String desk) {
        // Only attached child views are searched, so a card scrolled out of the list is not found.
        for (int i = 0; i < orders.getChildCount(); i++) {
            if (desk.equals(text(orders.getChildAt(i), R.id.tv_table_name))) {
                return orders.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + desk);
    }

    private static int resId(View view) {
        // Robolectric's drawable shadow gives the resource id the background was loaded from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
