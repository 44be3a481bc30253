/*
 * Binds a goods row: a remove CheckBox, a goods LinearLayout, count, name and multi-package
 * TextViews, and a plain package View. bind resolves the children in order, but rlAllOrderGoods is
 * the root itself, so that field and getRoot return the same RelativeLayout. A missing child stops
 * binding with an exception naming its id.
 */
package com.selvero.xyxpos.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.kds.R;

public final class ItemAllCompleteGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelectRemove;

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

  private ItemAllCompleteGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSelectRemove, @NonNull LinearLayout llGoods,
      @NonNull RelativeLayout rlAllOrderGoods, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsName, @NonNull TextView tvPckMulti, @NonNull View viewPackage) {
    this.rootView = rootView;
    this.cbSelectRemove = cbSelectRemove;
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
  public static ItemAllCompleteGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCompleteGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added by hand only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_all_complete_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCompleteGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break follows an assignment to id, so the message names the exact child not found.
    // With duplicate ids, the match inside the earliest child subtree wins, since
    // findChildViewById walks the root's children in order.
    missingId: {
      id = R.id.cb_select_remove;
      CheckBox cbSelectRemove = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectRemove == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself fills this field, with
      // no lookup and no change to id. The cast fails for any root that is not a RelativeLayout.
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
      // Declared as a plain View, so a view of any class with this id is accepted.
      View viewPackage = ViewBindings.findChildViewById(rootView, id);
      if (viewPackage == null) {
        break missingId;
      }

      return new ItemAllCompleteGoodsBinding((RelativeLayout) rootView, cbSelectRemove, llGoods,
          rlAllOrderGoods, tvGoodsCount, tvGoodsName, tvPckMulti, viewPackage);
    }
    // The id left from the failed step becomes a readable name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
