/*
 * Gives typed access to a fragment layout: a RelativeLayout root, a bottom LinearLayout, two
 * BaseRecyclerView lists and three TextViews. Both inflate overloads end in bind, which finds each
 * child by id once and stores it in a public final field, so callers never search the tree again.
 * A missing child stops binding with an exception that names its id, so a built binding never
 * holds a null field.
 */
package com.selvero.xyxpos.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.library.base.BaseRecyclerView;

public final class FragmentMakingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomOperate;

  @NonNull
  public final BaseRecyclerView rvOrder;

  @NonNull
  public final BaseRecyclerView rvSingleOrder;

  @NonNull
  public final TextView tvBatchOperations;

  @NonNull
  public final TextView tvMakingBatchEnsure;

  @NonNull
  public final TextView tvMakingCancel;

  private FragmentMakingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomOperate, @NonNull BaseRecyclerView rvOrder,
      @NonNull BaseRecyclerView rvSingleOrder, @NonNull TextView tvBatchOperations,
      @NonNull TextView tvMakingBatchEnsure, @NonNull TextView tvMakingCancel) {
    this.rootView = rootView;
    this.llBottomOperate = llBottomOperate;
    this.rvOrder = rvOrder;
    this.rvSingleOrder = rvSingleOrder;
    this.tvBatchOperations = tvBatchOperations;
    this.tvMakingBatchEnsure = tvMakingBatchEnsure;
    this.tvMakingCancel = tvMakingCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind receives the layout's own root. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_making, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first child not found,
    // and later lookups are skipped. For example, if rv_order is absent, llBottomOperate is found,
    // id stays R.id.rv_order, and the message ends in that name.
    missingId: {
      id = R.id.ll_bottom_operate;
      LinearLayout llBottomOperate = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOperate == null) {
        break missingId;
      }

      id = R.id.rv_order;
      // findChildViewById is generic, so the type comes from this assignment. A view with this id
      // that is not a BaseRecyclerView throws ClassCastException here instead of breaking out.
      BaseRecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.rv_single_order;
      BaseRecyclerView rvSingleOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvSingleOrder == null) {
        break missingId;
      }

      id = R.id.tv_batch_operations;
      TextView tvBatchOperations = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchOperations == null) {
        break missingId;
      }

      id = R.id.tv_making_batch_ensure;
      TextView tvMakingBatchEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvMakingBatchEnsure == null) {
        break missingId;
      }

      id = R.id.tv_making_cancel;
      TextView tvMakingCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMakingCancel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new FragmentMakingBinding((RelativeLayout) rootView, llBottomOperate, rvOrder,
          rvSingleOrder, tvBatchOperations, tvMakingBatchEnsure, tvMakingCancel);
    }
    // getResourceName turns the int into a package-qualified name such as
    // "<package>:id/tv_making_cancel", which reads better in a crash log than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
