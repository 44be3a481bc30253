/*
 * Wraps a settings layout and holds only its RelativeLayout root, reached through getRoot. Both
 * inflate overloads end in bind, which does no child lookups and only checks and casts the root.
 */
package com.selvero.xyxpos.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.kds.R;

public final class FragmentKdsSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentKdsSettingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKdsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKdsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_kds_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKdsSettingBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so null is rejected here. The cast below throws
    // ClassCastException for any root that is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentKdsSettingBinding((RelativeLayout) rootView);
  }
}
