// Stand-in for AutoImageSlider (com.smarteist.autoimageslider, not served by the registry here): the
// page adapter a SliderView shows. Subclasses give the page count, make a page's holder and bind it.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

  public abstract int getCount();

  public abstract VH onCreateViewHolder(ViewGroup parent);

  public abstract void onBindViewHolder(VH viewHolder, int position);

  /** Makes and binds the holder of one page (used by SliderView). */
  VH createPage(ViewGroup parent, int position) {
    VH holder = onCreateViewHolder(parent);
    onBindViewHolder(holder, position);
    return holder;
  }

  public abstract static class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }
  }
}
