/*
 * Binds an order card with 13 typed children: a rush-status ImageView, batch and operate
 * LinearLayouts, a top RelativeLayout, a nested goods list, a KDSTimerView and several TextViews.
 * Both inflate overloads end in bind, which looks each child up once, in declared order, and
 * stores it in a public final field. The first missing or mistyped child stops construction, so
 * callers may use every field without null checks.
 */
package com.selvero.xyxpos.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.kds.view.KDSTimerView;
import com.selvero.xyxpos.library.view.NestedRecyclerView;

public final class ItemAllOrderBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, so the root is not replaced after binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRushStatus;

  @NonNull
  public final LinearLayout llBatch;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final NestedRecyclerView rvGoods;

  @NonNull
  public final TextView tvAllOrderBatchCancel;

  @NonNull
  public final TextView tvAllOrderBatchEnsure;

  @NonNull
  public final TextView tvBatchOperations;

  @NonNull
  public final TextView tvComplete;

  /**
   * Typed as KDSTimerView despite its prefix, so the layout's view with id tv_duration must be
   * that class or a subclass.
   */
  @NonNull
  public final KDSTimerView tvDuration;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTableName;

  private ItemAllOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRushStatus,
      @NonNull LinearLayout llBatch, @NonNull LinearLayout llOperate,
      @NonNull RelativeLayout rlTop, @NonNull NestedRecyclerView rvGoods,
      @NonNull TextView tvAllOrderBatchCancel, @NonNull TextView tvAllOrderBatchEnsure,
      @NonNull TextView tvBatchOperations, @NonNull TextView tvComplete,
      @NonNull KDSTimerView tvDuration, @NonNull TextView tvOrderType, @NonNull TextView tvRemark,
      @NonNull TextView tvTableName) {
    this.rootView = rootView;
    this.ivRushStatus = ivRushStatus;
    this.llBatch = llBatch;
    this.llOperate = llOperate;
    this.rlTop = rlTop;
    this.rvGoods = rvGoods;
    this.tvAllOrderBatchCancel = tvAllOrderBatchCancel;
    this.tvAllOrderBatchEnsure = tvAllOrderBatchEnsure;
    this.tvBatchOperations = tvBatchOperations;
    this.tvComplete = tvComplete;
    this.tvDuration = tvDuration;
    this.tvOrderType = tvOrderType;
    this.tvRemark = tvRemark;
    this.tvTableName = tvTableName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less form leaves the card without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A RecyclerView adapter would pass its parent with attachToParent false, so layout params
    // come from the parent while the RecyclerView adds the card itself. True here calls addView on
    // the parent, which must not be null.
    View root = inflater.inflate(R.layout.item_all_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and read only after a break, so the thrown message always names
    // the lookup that failed. For example, if tv_complete is missing, the first eight children are
    // found, id holds R.id.tv_complete, and the last four lookups never run.
    missingId: {
      id = R.id.iv_rush_status;
      // findChildViewById returns null when rootView is not a ViewGroup, so a lone view would fail
      // at this first step with the iv_rush_status name.
      ImageView ivRushStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRushStatus == null) {
        break missingId;
      }

      id = R.id.ll_batch;
      LinearLayout llBatch = ViewBindings.findChildViewById(rootView, id);
      if (llBatch == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      NestedRecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_all_order_batch_cancel;
      TextView tvAllOrderBatchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrderBatchCancel == null) {
        break missingId;
      }

      id = R.id.tv_all_order_batch_ensure;
      TextView tvAllOrderBatchEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrderBatchEnsure == null) {
        break missingId;
      }

      id = R.id.tv_batch_operations;
      TextView tvBatchOperations = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchOperations == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      // The generic lookup casts to KDSTimerView at this assignment. A plain TextView with this id
      // throws ClassCastException, not the missing-view exception below.
      KDSTimerView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. Several are of the same type, such as
      // the TextViews, so swapping two would compile yet bind the wrong views.
      return new ItemAllOrderBinding((RelativeLayout) rootView, ivRushStatus, llBatch, llOperate,
          rlTop, rvGoods, tvAllOrderBatchCancel, tvAllOrderBatchEnsure, tvBatchOperations,
          tvComplete, tvDuration, tvOrderType, tvRemark, tvTableName);
    }
    // Only reached through a break. The name comes from the app's resources, so a stale id that is
    // no longer in the resource table would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
