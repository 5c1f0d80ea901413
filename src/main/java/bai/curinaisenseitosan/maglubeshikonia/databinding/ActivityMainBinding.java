/*
 * Wraps the activity_main layout in a holder of typed views. The inflate methods build the view
 * tree, optionally attach it to a parent, and pass it to bind. bind treats the root as a
 * ConstraintLayout and looks up the required teamView WebView. The same root object is exposed
 * both through getRoot and as container.
 */
package bai.curinaisenseitosan.maglubeshikonia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bai.curinaisenseitosan.maglubeshikonia.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WebView teamView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull WebView teamView) {
    this.rootView = rootView;
    this.container = container;
    this.teamView = teamView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching
    // happens by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    ConstraintLayout container = (ConstraintLayout) rootView;

    WebView teamView = ViewBindings.findChildViewById(rootView, R.id.teamView);
    // A missing teamView fails at once with the resource name of the absent ID, rather than
    // producing a holder with a null field.
    if (teamView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.teamView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityMainBinding((ConstraintLayout) rootView, container, teamView);
  }
}
