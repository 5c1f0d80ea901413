/*
 * Wraps the fragment_main layout in a holder of typed views. inflate creates the views without
 * attaching them and can add the root to a parent afterward. bind casts the root to
 * ConstraintLayout and requires an rv_teams RecyclerView child. The root is returned by getRoot
 * and is also exposed as main, so both refer to one object.
 */
package bai.curinaisenseitosan.maglubeshikonia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bai.curinaisenseitosan.maglubeshikonia.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvTeams;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvTeams) {
    this.rootView = rootView;
    this.main = main;
    this.rvTeams = rvTeams;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the explicit addView below does
    // that instead, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    ConstraintLayout main = (ConstraintLayout) rootView;

    RecyclerView rvTeams = ViewBindings.findChildViewById(rootView, R.id.rv_teams);
    // If no rv_teams child exists, the resource name is resolved through the root's resources so
    // the exception message identifies the absent view.
    if (rvTeams == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.rv_teams);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentMainBinding((ConstraintLayout) rootView, main, rvTeams);
  }
}
