/*
 * Binds the dialog_select_num layout to typed final fields: a CountView quantity control, goods
 * name and count texts, a multi-goods area and cancel and confirm buttons. inflate builds the tree
 * from the layout and hands the root to bind. bind finds the ten required children in field order.
 * The first missing id ends the search and is reported by name in a NullPointerException, so
 * callers never get a binding with an unset field.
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
import com.selvero.xyxpos.library.view.CountView;

public final class DialogSelectNumBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must begin with one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is cast on assignment, so the element with id cv_goods must be a CountView
   * or a subclass.
   */
  @NonNull
  public final CountView cvGoods;

  @NonNull
  public final LinearLayout llBatch;

  @NonNull
  public final RelativeLayout rlMultiGoods;

  @NonNull
  public final TextView tvDiningOutTitle;

  @NonNull
  public final TextView tvGoodsCount;

  /**
   * tvGoodsName and tvGoodsNameOne have separate ids, and bind requires both, so the layout must
   * contain both.
   */
  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNameOne;

  @NonNull
  public final TextView tvMulti;

  @NonNull
  public final TextView tvSelectNumBatchCancel;

  @NonNull
  public final TextView tvSelectNumBatchEnsure;

  /**
   * Private and called only from bind, with ten non-null children plus the root.
   */
  private DialogSelectNumBinding(@NonNull LinearLayout rootView, @NonNull CountView cvGoods,
      @NonNull LinearLayout llBatch, @NonNull RelativeLayout rlMultiGoods,
      @NonNull TextView tvDiningOutTitle, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNameOne, @NonNull TextView tvMulti,
      @NonNull TextView tvSelectNumBatchCancel, @NonNull TextView tvSelectNumBatchEnsure) {
    this.rootView = rootView;
    this.cvGoods = cvGoods;
    this.llBatch = llBatch;
    this.rlMultiGoods = rlMultiGoods;
    this.tvDiningOutTitle = tvDiningOutTitle;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNameOne = tvGoodsNameOne;
    this.tvMulti = tvMulti;
    this.tvSelectNumBatchCancel = tvSelectNumBatchCancel;
    this.tvSelectNumBatchEnsure = tvSelectNumBatchEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectNumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps only its own layout attributes and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens afterwards through
    // addView, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_select_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectNumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block works as an early exit: any null lookup breaks out with id still set to
    // that lookup's id.
    missingId: {
      id = R.id.cv_goods;
      CountView cvGoods = ViewBindings.findChildViewById(rootView, id);
      if (cvGoods == null) {
        break missingId;
      }

      id = R.id.ll_batch;
      LinearLayout llBatch = ViewBindings.findChildViewById(rootView, id);
      if (llBatch == null) {
        break missingId;
      }

      id = R.id.rl_multi_goods;
      RelativeLayout rlMultiGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlMultiGoods == null) {
        break missingId;
      }

      id = R.id.tv_dining_out_title;
      TextView tvDiningOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiningOutTitle == null) {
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

      id = R.id.tv_goods_name_one;
      TextView tvGoodsNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNameOne == null) {
        break missingId;
      }

      id = R.id.tv_multi;
      TextView tvMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvMulti == null) {
        break missingId;
      }

      id = R.id.tv_select_num_batch_cancel;
      TextView tvSelectNumBatchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumBatchCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_num_batch_ensure;
      TextView tvSelectNumBatchEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumBatchEnsure == null) {
        break missingId;
      }

      // Reached only once all ten lookups have returned views.
      return new DialogSelectNumBinding((LinearLayout) rootView, cvGoods, llBatch, rlMultiGoods,
          tvDiningOutTitle, tvGoodsCount, tvGoodsName, tvGoodsNameOne, tvMulti,
          tvSelectNumBatchCancel, tvSelectNumBatchEnsure);
    }
    // The numeric id is turned into its resource name so the exception shows which element the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
