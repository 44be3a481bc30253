/*
 * Binds the item_record layout to a holder for its LinearLayout root and three TextViews. Both
 * inflate overloads build the view tree and pass it to bind; bind can also be called on a view
 * that is already inflated. bind looks up each child by id and throws, naming the first id it
 * cannot find, so any instance it returns holds all three views.
 */
package com.selvero.xyxpos.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.kds.R;

/**
 * A view binding class for the layout file item_record.xml.
 */
public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesk;

  @NonNull
  public final TextView tvRecordDetail;

  @NonNull
  public final TextView tvRecordTime;

  private ItemRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesk,
      @NonNull TextView tvRecordDetail, @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.tvDesk = tvDesk;
    this.tvRecordDetail = tvRecordDetail;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's XML layout parameters are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters;
    // attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_desk;
      TextView tvDesk = ViewBindings.findChildViewById(rootView, id);
      if (tvDesk == null) {
        break missingId;
      }

      id = R.id.tv_record_detail;
      TextView tvRecordDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDetail == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemRecordBinding((LinearLayout) rootView, tvDesk, tvRecordDetail, tvRecordTime);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
