/*
 * Binds the item_single_order_goods layout to a holder for its RelativeLayout root and thirteen
 * public view fields: a CheckBox, an ImageView, two LinearLayouts, a ScrollView, a KDSTimerView,
 * six TextViews, and the root again under its own id name. Each inflate overload creates the tree
 * and passes it to bind. bind resolves every child by id in a fixed order and stops at the first
 * one that is absent, throwing with that id's resource name. Because only bind calls the private
 * constructor, every instance holds non-null references for all fields.
 */
package com.selvero.xyxpos.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.kds.view.KDSTimerView;

/**
 * A view binding class for the layout file item_single_order_goods.xml.
 */
public final class ItemSingleOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSingleGoodsRemove;

  @NonNull
  public final ImageView ivRushStatus;

  @NonNull
  public final LinearLayout llGoodsInfo;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Holds the same object as rootView rather than a separately looked-up child.
   */
  @NonNull
  public final RelativeLayout rlSingleOrderGoods;

  @NonNull
  public final ScrollView svDetail;

  @NonNull
  public final KDSTimerView tvDuration;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPackageDetail;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTableName;

  private ItemSingleOrderGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSingleGoodsRemove, @NonNull ImageView ivRushStatus,
      @NonNull LinearLayout llGoodsInfo, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout rlSingleOrderGoods, @NonNull ScrollView svDetail,
      @NonNull KDSTimerView tvDuration, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsName, @NonNull TextView tvOrderType,
      @NonNull TextView tvPackageDetail, @NonNull TextView tvRemark, @NonNull TextView tvTableName) {
    this.rootView = rootView;
    this.cbSingleGoodsRemove = cbSingleGoodsRemove;
    this.ivRushStatus = ivRushStatus;
    this.llGoodsInfo = llGoodsInfo;
    this.llRight = llRight;
    this.rlSingleOrderGoods = rlSingleOrderGoods;
    this.svDetail = svDetail;
    this.tvDuration = tvDuration;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvOrderType = tvOrderType;
    this.tvPackageDetail = tvPackageDetail;
    this.tvRemark = tvRemark;
    this.tvTableName = tvTableName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against a
    // container and no attaching happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.item_single_order_goods, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleOrderGoodsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // The checks run in the order below, so if both cb_single_goods_remove and tv_remark were
    // missing, only cb_single_goods_remove would be named.
    missingId: {
      id = R.id.cb_single_goods_remove;
      // The generic lookup casts to the type of this local, so a view with this id but a different
      // class throws ClassCastException instead of being skipped.
      CheckBox cbSingleGoodsRemove = ViewBindings.findChildViewById(rootView, id);
      if (cbSingleGoodsRemove == null) {
        break missingId;
      }

      id = R.id.iv_rush_status;
      ImageView ivRushStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRushStatus == null) {
        break missingId;
      }

      id = R.id.ll_goods_info;
      LinearLayout llGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // The root fills this field directly, so there is no null check and id keeps its previous
      // value; any later break sets id again before it is read.
      RelativeLayout rlSingleOrderGoods = (RelativeLayout) rootView;

      id = R.id.sv_detail;
      ScrollView svDetail = ViewBindings.findChildViewById(rootView, id);
      if (svDetail == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      // KDSTimerView is bound like any other child; the same rule applies, so the view with this
      // id must be of that class.
      KDSTimerView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_package_detail;
      TextView tvPackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDetail == null) {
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

      // rootView is cast once more for the root field; a root of the wrong type has already thrown
      // at the cast for rlSingleOrderGoods.
      return new ItemSingleOrderGoodsBinding((RelativeLayout) rootView, cbSingleGoodsRemove,
          ivRushStatus, llGoodsInfo, llRight, rlSingleOrderGoods, svDetail, tvDuration,
          tvGoodsCount, tvGoodsName, tvOrderType, tvPackageDetail, tvRemark, tvTableName);
    }
    // getResourceName converts the numeric id of the first missing view into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
