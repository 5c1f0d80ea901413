/*
 * Binds the item_team layout, whose root is a CardView, to six TextView fields. inflate builds the
 * tree without attaching it, optionally adds it to the parent, and hands it to bind. bind looks up
 * each child in a fixed order and returns the holder only when all six are found.
 */
package bai.curinaisenseitosan.maglubeshikonia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bai.curinaisenseitosan.maglubeshikonia.R;

public final class ItemTeamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvLc;

  @NonNull
  public final TextView tvLch;

  @NonNull
  public final TextView tvLe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPosition;

  private ItemTeamBinding(@NonNull CardView rootView, @NonNull TextView tvLc,
      @NonNull TextView tvLch, @NonNull TextView tvLe, @NonNull TextView tvName,
      @NonNull TextView tvPoints, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.tvLc = tvLc;
    this.tvLch = tvLch;
    this.tvLe = tvLe;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a failed check it names the missing
    // view.
    int id;
    // Any null lookup breaks out of this labeled block and skips the remaining lookups. For
    // example, if tv_le is absent, id stays R.id.tv_le and tv_name onward are never searched.
    missingId: {
      id = R.id.tv_lc;
      TextView tvLc = ViewBindings.findChildViewById(rootView, id);
      if (tvLc == null) {
        break missingId;
      }

      id = R.id.tv_lch;
      TextView tvLch = ViewBindings.findChildViewById(rootView, id);
      if (tvLch == null) {
        break missingId;
      }

      id = R.id.tv_le;
      TextView tvLe = ViewBindings.findChildViewById(rootView, id);
      if (tvLe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the layout root to be a
      // CardView.
      return new ItemTeamBinding((CardView) rootView, tvLc, tvLch, tvLe, tvName, tvPoints,
          tvPosition);
    }
    // Control arrives here only through a break, and the exception names the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
