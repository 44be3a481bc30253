/*
 * Binds the dialog_judge_complete layout to typed fields for its batch area, title text, goods
 * name and cancel and confirm buttons. inflate creates the view tree, and bind looks up the five
 * required children by id. A missing child stops bind with an exception that names it, so a
 * returned binding has every field set.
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

public final class DialogJudgeCompleteBinding implements ViewBinding {
  /**
   * bind casts the layout root to LinearLayout, so the dialog layout must start with a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBatch;

  @NonNull
  public final TextView tvDiningOutTitle;

  @NonNull
  public final TextView tvGoodsNameOne;

  /**
   * The cancel and confirm TextViews are exposed so the dialog owner can attach its own click
   * handling; nothing here sets listeners.
   */
  @NonNull
  public final TextView tvJudgeCompleteBatchCancel;

  @NonNull
  public final TextView tvJudgeCompleteBatchEnsure;

  private DialogJudgeCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBatch, @NonNull TextView tvDiningOutTitle,
      @NonNull TextView tvGoodsNameOne, @NonNull TextView tvJudgeCompleteBatchCancel,
      @NonNull TextView tvJudgeCompleteBatchEnsure) {
    this.rootView = rootView;
    this.llBatch = llBatch;
    this.tvDiningOutTitle = tvDiningOutTitle;
    this.tvGoodsNameOne = tvGoodsNameOne;
    this.tvJudgeCompleteBatchCancel = tvJudgeCompleteBatchCancel;
    this.tvJudgeCompleteBatchEnsure = tvJudgeCompleteBatchEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJudgeCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJudgeCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_judge_complete, parent, false);
    // Passing attachToParent true with a null parent fails at addView, so a parent is required
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJudgeCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the lookup in progress, so the throw after this block names
    // exactly the view that was not found.
    missingId: {
      id = R.id.ll_batch;
      LinearLayout llBatch = ViewBindings.findChildViewById(rootView, id);
      if (llBatch == null) {
        break missingId;
      }

      id = R.id.tv_dining_out_title;
      TextView tvDiningOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiningOutTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_name_one;
      TextView tvGoodsNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNameOne == null) {
        break missingId;
      }

      id = R.id.tv_judge_complete_batch_cancel;
      TextView tvJudgeCompleteBatchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgeCompleteBatchCancel == null) {
        break missingId;
      }

      id = R.id.tv_judge_complete_batch_ensure;
      TextView tvJudgeCompleteBatchEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgeCompleteBatchEnsure == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new DialogJudgeCompleteBinding((LinearLayout) rootView, llBatch, tvDiningOutTitle,
          tvGoodsNameOne, tvJudgeCompleteBatchCancel, tvJudgeCompleteBatchEnsure);
    }
    // Converts the failed numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
