// Stand-in for androidx.viewbinding (not served here): only the interface the committed bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A type that holds the views of one inflated layout.
 */
public interface ViewBinding {
    /**
     * Returns the root view of the bound layout.
     */
    @NonNull
    View getRoot();
}
