/*
 * Wraps the window_hint layout, whose root is a single ImageView; bind does no child lookup and
 * stores that one view both as the root and as icon.
 */
package com.selvero.xyxpos.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.kds.R;

/**
 * A view binding class for the layout file window_hint.xml.
 */
public final class WindowHintBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView icon;

  private WindowHintBinding(@NonNull ImageView rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_hint, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowHintBinding bind(@NonNull View rootView) {
    // There are no child lookups to reject a null view, so this explicit check makes a null root
    // fail at once, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the icon, so both fields end up as the same object, and a root that is
    // not an ImageView throws ClassCastException here.
    ImageView icon = (ImageView) rootView;

    return new WindowHintBinding((ImageView) rootView, icon);
  }
}
