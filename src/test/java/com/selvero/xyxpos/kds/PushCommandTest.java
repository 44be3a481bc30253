package com.selvero.xyxpos.kds;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.selvero.xyxpos.kds.database.KDSDBUtil;
import com.selvero.xyxpos.kds.http.KDSHttpUtil;
import com.selvero.xyxpos.library.util.TimeUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Push commands reaching onReceiveCMD, and the slips printed through PrintService. */
public class PushCommandTest extends KdsScreenTest {
    private RecyclerView making;
    private RecyclerView complete;

    @Before
    public void setUp() throws Exception {
        harness = AppHarness.launch();
        making = harness.activity().findViewById(R.id.rv_order);
        complete = harness.activity().findViewById(R.id.rv_order_complete);
        // count gives -1 until a list has an adapter, so this wait also covers lists that are not
        // bound yet.
        harness.waitUntil(() -> count(making) == 5 && count(complete) == 4);
    }

    @Test
    public void orderCommandsReloadMakingListAndSaveRecords() {
        // Only records added after this count are compared, which keeps out records made during
        // start-up.
        int records = KDSDBUtil.getAllRecordBean().size();
        serveAtServer(1001);
        push("order", "rushOrder", "{'deskName':'A1'}");
        // Order 1001 was served at the server, so the reload after the rush push drops its card.
        harness.waitUntil(() -> count(making) == 4);
        push("order", "orderRemark", "{'deskName':'B3'}");
        push("order", "orderCreate", "{'deskName':'C2'}");
        push("order", "addDish", "{'deskName':'D5'}");
        push("order", "orderCancel", "{'deskName':'A1'}");
        push("order", "orderRefund", "{'deskName':'B3'}");
        push("order", "refundDish", "{'deskName':'C2','dishName':'Mushroom Soup','quantity':1}");
        push("order", "approveSuccess", "{'orderId':1006,'lotNum':1,'deskName':'E1','orderType':1}");
        push("order", "approveSuccess", "{'orderId':1006,'lotNum':2,'deskName':'E1','orderType':1}");
        push("order", "approveSuccess", "{'orderId':1007,'lotNum':1,'deskName':'8','orderType':2}");
        push("order", "takeawaySuccess", "{'orderId':1007,'lotNum':1,'deskName':7,'orderType':2}");
        push("order", "takeawaySuccess", "{'orderId':1007,'lotNum':2,'deskName':7,'orderType':2}");
        push("order", "takeawaySuccess", "{'orderId':1006,'lotNum':1,'deskName':9,'orderType':1}");
        // Thirteen pushes are sent, and eleven records are expected past the starting count.
        assertEquals(List.of("A1 1 A1: order rushed", "B3 1 B3: remark changed", "C2 1 New order",
                "D5 1 D5: dishes added", "A1 1 A1: order refunded", "B3 1 B3: order refunded",
                "C2 1 C2: Mushroom Soup x1 refunded", "E1 1 New order", "E1 1 E1: dishes added",
                "#C0007 2 New order", "#C0007 1 #C0007: dishes added"), AlertsTest.recordsAfter(records));
    }

    @Test
    public void cookAndDeskTransferReloadBothListsAndTransferIsRecordedAndPrinted() throws Exception {
        serveAtServer(1001);
        push("cook", "outDishDone", "{}");
        // outDishDone reloads both lists: the order served at the server leaves making and joins
        // complete.
        harness.waitUntil(() -> count(making) == 4 && count(complete) == 5);

        int records = KDSDBUtil.getAllRecordBean().size();
        serveAtServer(1002);
        long opened = 1716180000000L;
        push("order", "deskTransfer", "{'deskName':'A1','newDeskName':'B5','deskId':1,'newDeskId':5,"
                + "'orderId':1001,'orderSn':'SO202405200001','deskOpenTime':" + opened + "}");
        harness.waitUntil(() -> count(making) == 3);
        assertEquals(List.of("A1 1 Table A1 moved to B5"), AlertsTest.recordsAfter(records));
        // The transfer slip's time is the deskOpenTime from the message, formatted through
        // TimeUtils.millis2String.
        assertEquals("TABLE TRANSFER\nA1 -> B5\nOrder: SO202405200001\nTime: " + TimeUtils.millis2String(opened)
                + "\n\n", harness.printed());
    }

    /** Another till serves the whole order at the server. */
    private void serveAtServer(long orderId) {
        AtomicBoolean served = new AtomicBoolean();
        // The flag is set only on a successful response, and the wait below holds until it is set.
        KDSHttpUtil.postMealHandle(1, orderId, true, null).subscribe(response -> served.set(response.isSuccess()));
        harness.waitUntil(served::get);
    }

    private void push(String type, String cmd, String msg) {
        // msg is written with single quotes, and each one becomes an escaped double quote. So
        // {'deskName':'A1'} travels as the string value of msg, inside the outer object.
        String json = "{\"type\":\"" + type + "\",\"cmd\":\"" + cmd + "\",\"msg\":\""
                + msg.replace("'", "\\\"") + "\"}";
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PushServiceFactory.ACTION_MESSAGE)
                .putExtra(PushServiceFactory.EXTRA_MESSAGE, json));
        // Runs the main looper so the receiver and the app's handling of the message finish before
        // the caller goes on.
        harness.idle();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
