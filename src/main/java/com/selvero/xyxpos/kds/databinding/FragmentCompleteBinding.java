/*
 * Binds the fragment_complete layout, a RelativeLayout holding two BaseRecyclerView lists with ids
 * rv_order_complete and rv_single_order_complete, to typed fields. inflate creates the view tree,
 * and bind finds both lists, throwing with the missing id's name if either one is absent.
 */
package com.selvero.xyxpos.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.library.base.BaseRecyclerView;

public final class FragmentCompleteBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout must start with one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each looked-up view is cast to BaseRecyclerView on assignment, so the layout must declare that
   * class or a subclass for both list ids.
   */
  @NonNull
  public final BaseRecyclerView rvOrderComplete;

  @NonNull
  public final BaseRecyclerView rvSingleOrderComplete;

  private FragmentCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseRecyclerView rvOrderComplete,
      @NonNull BaseRecyclerView rvSingleOrderComplete) {
    this.rootView = rootView;
    this.rvOrderComplete = rvOrderComplete;
    this.rvSingleOrderComplete = rvSingleOrderComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so bind gets the layout root and not the
    // parent; the parent then receives the root through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters only for reporting: if both lists are missing, the message names
    // rv_order_complete.
    missingId: {
      id = R.id.rv_order_complete;
      BaseRecyclerView rvOrderComplete = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderComplete == null) {
        break missingId;
      }

      id = R.id.rv_single_order_complete;
      BaseRecyclerView rvSingleOrderComplete = ViewBindings.findChildViewById(rootView, id);
      if (rvSingleOrderComplete == null) {
        break missingId;
      }

      return new FragmentCompleteBinding((RelativeLayout) rootView, rvOrderComplete,
          rvSingleOrderComplete);
    }
    // Reached only through a break, with id holding the list id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
