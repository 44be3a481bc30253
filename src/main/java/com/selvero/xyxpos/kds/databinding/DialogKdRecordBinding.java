/*
 * Binds the dialog_kd_record layout to typed fields for the root RelativeLayout, a right-hand
 * panel, the record list and a clear control. Unlike the other fields, rlMain is the root itself.
 * bind therefore casts rootView once and searches only for the other three children. If one is
 * absent, it throws with that id's name.
 */
package com.selvero.xyxpos.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.kds.R;

public final class DialogKdRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root rather than
   * searching by id.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvClear;

  private DialogKdRecordBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlRight, @NonNull RecyclerView rvRecord, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.rlMain = rlMain;
    this.rlRight = rlRight;
    this.rvRecord = rvRecord;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKdRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKdRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_kd_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKdRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs before any lookup, so a layout whose root is not a RelativeLayout fails here
      // with ClassCastException rather than reaching the missing-id message.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both arguments are the same RelativeLayout.
      return new DialogKdRecordBinding((RelativeLayout) rootView, rlMain, rlRight, rvRecord,
          tvClear);
    }
    // Reached only through a break, when id holds whichever of rl_right, rv_record or tv_clear was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
