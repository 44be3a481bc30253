/*
 * Ties the activity_kds_main layout to typed fields. inflate builds the view tree from that
 * layout, and bind finds each of the 18 required child views by id and hands them to the private
 * constructor. A caller inflates or binds once, then reads the public fields and uses getRoot as
 * the content view. If any child is absent, bind throws instead of returning a partly filled
 * object, so every field of a returned binding is non-null.
 */
package com.selvero.xyxpos.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.library.view.BatteryView;
import com.selvero.xyxpos.library.view.SearchEditText;

public final class ActivityKdsMainBinding implements ViewBinding {
  /**
   * bind casts the layout root to LinearLayout, so the layout's top element must be a LinearLayout
   * or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is final and set once from bind, so it stays tied to
   * the view tree this binding was made from.
   */
  @NonNull
  public final SearchEditText etFindGoods;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCompanyIcon;

  @NonNull
  public final BatteryView ivEnergyStatus;

  @NonNull
  public final ImageView ivNetWorkStatus;

  @NonNull
  public final ImageView ivPushStatus;

  @NonNull
  public final ImageView ivUsbStatus;

  @NonNull
  public final RecyclerView leftRvTab;

  @NonNull
  public final LinearLayout llModuleDetail;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RadioButton rbModuleOrder;

  @NonNull
  public final RadioButton rbModuleSingle;

  @NonNull
  public final RadioGroup rgModule;

  @NonNull
  public final RelativeLayout rlModule;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvKdsModuleTitle;

  @NonNull
  public final TextView tvStallName;

  @NonNull
  public final TextClock tvTime;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private ActivityKdsMainBinding(@NonNull LinearLayout rootView, @NonNull SearchEditText etFindGoods,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivCompanyIcon,
      @NonNull BatteryView ivEnergyStatus, @NonNull ImageView ivNetWorkStatus,
      @NonNull ImageView ivPushStatus, @NonNull ImageView ivUsbStatus,
      @NonNull RecyclerView leftRvTab, @NonNull LinearLayout llModuleDetail,
      @NonNull LinearLayout llSelect, @NonNull RadioButton rbModuleOrder,
      @NonNull RadioButton rbModuleSingle, @NonNull RadioGroup rgModule,
      @NonNull RelativeLayout rlModule, @NonNull TextView tvCompanyTitle,
      @NonNull TextView tvKdsModuleTitle, @NonNull TextView tvStallName, @NonNull TextClock tvTime) {
    this.rootView = rootView;
    this.etFindGoods = etFindGoods;
    this.flContainer = flContainer;
    this.ivCompanyIcon = ivCompanyIcon;
    this.ivEnergyStatus = ivEnergyStatus;
    this.ivNetWorkStatus = ivNetWorkStatus;
    this.ivPushStatus = ivPushStatus;
    this.ivUsbStatus = ivUsbStatus;
    this.leftRvTab = leftRvTab;
    this.llModuleDetail = llModuleDetail;
    this.llSelect = llSelect;
    this.rbModuleOrder = rbModuleOrder;
    this.rbModuleSingle = rbModuleSingle;
    this.rgModule = rgModule;
    this.rlModule = rlModule;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvKdsModuleTitle = tvKdsModuleTitle;
    this.tvStallName = tvStallName;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same LinearLayout that was inflated or passed to bind; callers should show this
   * view so that the fields refer to views on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityKdsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKdsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and it means bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_kds_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKdsMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so when a search returns null, breaking out of
    // this labeled block leaves id naming the missing view for the message below.
    missingId: {
      id = R.id.et_find_goods;
      // Lookups run in field order; if several views are missing, only the first one found absent
      // is reported.
      SearchEditText etFindGoods = ViewBindings.findChildViewById(rootView, id);
      if (etFindGoods == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_company_icon;
      ImageView ivCompanyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyIcon == null) {
        break missingId;
      }

      id = R.id.iv_energy_status;
      // The found view is cast to the declared type on assignment, so the element with this id
      // must be a BatteryView or a subclass, or a ClassCastException is thrown.
      BatteryView ivEnergyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEnergyStatus == null) {
        break missingId;
      }

      id = R.id.iv_net_work_status;
      ImageView ivNetWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNetWorkStatus == null) {
        break missingId;
      }

      id = R.id.iv_push_status;
      ImageView ivPushStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPushStatus == null) {
        break missingId;
      }

      id = R.id.iv_usb_status;
      ImageView ivUsbStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUsbStatus == null) {
        break missingId;
      }

      id = R.id.left_rv_tab;
      RecyclerView leftRvTab = ViewBindings.findChildViewById(rootView, id);
      if (leftRvTab == null) {
        break missingId;
      }

      id = R.id.ll_module_detail;
      LinearLayout llModuleDetail = ViewBindings.findChildViewById(rootView, id);
      if (llModuleDetail == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rb_module_order;
      RadioButton rbModuleOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbModuleOrder == null) {
        break missingId;
      }

      id = R.id.rb_module_single;
      RadioButton rbModuleSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbModuleSingle == null) {
        break missingId;
      }

      id = R.id.rg_module;
      RadioGroup rgModule = ViewBindings.findChildViewById(rootView, id);
      if (rgModule == null) {
        break missingId;
      }

      id = R.id.rl_module;
      RelativeLayout rlModule = ViewBindings.findChildViewById(rootView, id);
      if (rlModule == null) {
        break missingId;
      }

      id = R.id.tv_company_title;
      TextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tv_kds_module_title;
      TextView tvKdsModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKdsModuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_stall_name;
      TextView tvStallName = ViewBindings.findChildViewById(rootView, id);
      if (tvStallName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned views.
      return new ActivityKdsMainBinding((LinearLayout) rootView, etFindGoods, flContainer,
          ivCompanyIcon, ivEnergyStatus, ivNetWorkStatus, ivPushStatus, ivUsbStatus, leftRvTab,
          llModuleDetail, llSelect, rbModuleOrder, rbModuleSingle, rgModule, rlModule,
          tvCompanyTitle, tvKdsModuleTitle, tvStallName, tvTime);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
