/*
 * Binds a selectable goods row. It has the same structure as the completed-goods row plus an
 * ImageView selection marker: a remove CheckBox, a goods container, count, name and multi-package
 * text, and a plain package View. bind finds the children in order and uses the root itself for
 * rlAllOrderGoods, so that field and getRoot hold the same RelativeLayout. A missing child ends
 * binding with an exception carrying its resource name.
 */
package com.selvero.xyxpos.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.kds.R;

public final class ItemAllOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelectRemove;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final RelativeLayout rlAllOrderGoods;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPckMulti;

  @NonNull
  public final View viewPackage;

  private ItemAllOrderGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSelectRemove, @NonNull ImageView ivSelected,
      @NonNull LinearLayout llGoods, @NonNull RelativeLayout rlAllOrderGoods,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName, @NonNull TextView tvPckMulti,
      @NonNull View viewPackage) {
    this.rootView = rootView;
    this.cbSelectRemove = cbSelectRemove;
    this.ivSelected = ivSelected;
    this.llGoods = llGoods;
    this.rlAllOrderGoods = rlAllOrderGoods;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvPckMulti = tvPckMulti;
    this.viewPackage = viewPackage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the row is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_all_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllOrderGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first child not found sets the reported id. The checks run in declared order, so
    // cb_select_remove is reported before iv_selected if both are missing.
    missingId: {
      id = R.id.cb_select_remove;
      // The CheckBox type is enforced at this assignment, so a view of another class with this id
      // throws ClassCastException rather than breaking out.
      CheckBox cbSelectRemove = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectRemove == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      // No lookup is made, since findChildViewById searches only the root's descendants. id keeps
      // R.id.ll_goods until the next step, but no break can happen in between.
      RelativeLayout rlAllOrderGoods = (RelativeLayout) rootView;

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

      id = R.id.tv_pck_multi;
      TextView tvPckMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvPckMulti == null) {
        break missingId;
      }

      id = R.id.view_package;
      // Any View subclass is accepted here, as the field type is View.
      View viewPackage = ViewBindings.findChildViewById(rootView, id);
      if (viewPackage == null) {
        break missingId;
      }

      // rlAllOrderGoods and the first argument are the same object, cast twice.
      return new ItemAllOrderGoodsBinding((RelativeLayout) rootView, cbSelectRemove, ivSelected,
          llGoods, rlAllOrderGoods, tvGoodsCount, tvGoodsName, tvPckMulti, viewPackage);
    }
    // Converts the id from the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
