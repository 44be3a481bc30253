/*
 * Binds a small package-item row with a RelativeLayout root and two TextViews for the package
 * goods count and name. bind uses the root itself for rlAllOrderGoods and looks up the two text
 * views, failing with the missing id's name if either is absent.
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

public final class ItemPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAllOrderGoods;

  @NonNull
  public final TextView tvPckGoodsCount;

  @NonNull
  public final TextView tvPckGoodsName;

  private ItemPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAllOrderGoods, @NonNull TextView tvPckGoodsCount,
      @NonNull TextView tvPckGoodsName) {
    this.rootView = rootView;
    this.rlAllOrderGoods = rlAllOrderGoods;
    this.tvPckGoodsCount = tvPckGoodsCount;
    this.tvPckGoodsName = tvPckGoodsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id stays unassigned until the first lookup, yet every break follows an assignment, so the
    // name read after the block always refers to a real lookup.
    missingId: {
      // The root fills this field directly, since child lookups never return the root. A
      // non-RelativeLayout root throws ClassCastException here, before any id is set.
      RelativeLayout rlAllOrderGoods = (RelativeLayout) rootView;

      id = R.id.tv_pck_goods_count;
      TextView tvPckGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPckGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_pck_goods_name;
      TextView tvPckGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvPckGoodsName == null) {
        break missingId;
      }

      return new ItemPackageBinding((RelativeLayout) rootView, rlAllOrderGoods, tvPckGoodsCount,
          tvPckGoodsName);
    }
    // After a break, id is tv_pck_goods_count or tv_pck_goods_name, whichever was found missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
