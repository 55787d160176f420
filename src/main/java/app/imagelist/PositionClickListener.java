/*
 * A click listener bound to one row's position, which it forwards to the adapter's onItemClick at
 * click time; a null callback makes the click do nothing.
 */
package app.imagelist;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class PositionClickListener implements View.OnClickListener {
  public final ImageAdapter imageAdapter;
  public final int position;

  public PositionClickListener(ImageAdapter imageAdapter, int position) {
    this.imageAdapter = imageAdapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    Function1 onItemClick = imageAdapter.onItemClick;
    if (onItemClick != null) {
      onItemClick.invoke(position);
    }
  }
}
