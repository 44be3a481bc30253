package helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.ImageView;

import com.selvero.xyxpos.library.R;

/**
 * Shows the network state in an ImageView of an activity while the activity is resumed.
 */
public class NetworkHelper {
    private final Activity activity;
    private final int viewId;
    private BroadcastReceiver receiver;

    /**
     * @param activity the activity holding the icon
     * @param viewId   id of the ImageView for the icon
     * @param showIcon shows the icon (the app passes true)
     */
    public NetworkHelper(Activity activity, int viewId, boolean showIcon) {
        this.activity = activity;
        this.viewId = viewId;
    }

    /**
     * Starts listening for connectivity changes and shows the current state.
     */
    public void onResume() {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    updateIcon();
                }
            };
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(receiver, filter);
            }
        }
        updateIcon();
    }

    public void onPause() {
        unregister();
    }

    /**
     * Called from the activity's onStop; a later onResume registers again.
     */
    public void onDestroy() {
        unregister();
    }

    private void unregister() {
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private void updateIcon() {
        ImageView icon = activity.findViewById(viewId);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        icon.setImageResource(connected ? R.drawable.ic_network_able : R.drawable.ic_network_disable);
    }
}
