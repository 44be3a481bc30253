/*
 * Launches the app and checks its opening state: the left tab list holds three rows, the Making
 * fragment is visible while the Complete fragment is hidden, and the Making order list fills to
 * five cards from the sample orders.
 */
package com.selvero.xyxpos.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.kds.complete.fragment.CompleteFragment;
import com.selvero.xyxpos.kds.making.fragment.MakingFragment;

import org.junit.Test;

public class AppStartTest extends KdsScreenTest {

    @Test
    public void startsIntoMakingTabWithThreeTabs() throws Exception {
        // Assigning the inherited harness field lets the base class's tearDown stop it after the
        // test.
        harness = AppHarness.launch();
        KDSMainActivity activity = harness.activity();
        RecyclerView tabs = activity.getBinding().leftRvTab;
        assertEquals(3, tabs.getAdapter().getItemCount());
        MakingFragment making = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MakingFragment).map(f -> (MakingFragment) f).findFirst().get();
        assertFalse(making.isHidden());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CompleteFragment).findFirst().get().isHidden());
        RecyclerView orders = making.getView().findViewById(R.id.rv_order);
        // The order list loads asynchronously, so its count is polled rather than asserted, and
        // the adapter may still be null at first.
        harness.waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 5);
    }
}
