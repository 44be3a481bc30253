/*
 * Binds a list-item layout: a top RelativeLayout, a nested goods list, and text fields for order
 * type, remark and table name. inflate delegates to bind, which resolves the five children in
 * declared order and fails on the first missing one. The caller then fills the fields and reads
 * the row through getRoot.
 */
package com.selvero.xyxpos.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.library.view.NestedRecyclerView;

public final class ItemAllCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final NestedRecyclerView rvGoods;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTableName;

  private ItemAllCompleteBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlTop,
      @NonNull NestedRecyclerView rvGoods, @NonNull TextView tvOrderType, @NonNull TextView tvRemark,
      @NonNull TextView tvTableName) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.rvGoods = rvGoods;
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
  public static ItemAllCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container layout params, which suits callers that set them or
    // attach the row later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets a container such as a RecyclerView supply layout params
    // without the row being added to it here.
    View root = inflater.inflate(R.layout.item_all_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. After a break it names the missing view, so only the first
    // missing one is reported.
    missingId: {
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      // The NestedRecyclerView type is enforced by this assignment, so a view of another class
      // with id rv_goods raises ClassCastException.
      NestedRecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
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

      return new ItemAllCompleteBinding((RelativeLayout) rootView, rlTop, rvGoods, tvOrderType,
          tvRemark, tvTableName);
    }
    // The int id is turned back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
