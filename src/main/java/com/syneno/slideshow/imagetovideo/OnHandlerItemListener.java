/*
 * Callbacks for touching, clicking, zooming, flipping, deleting and editing items; four receive
 * the item position.
 */
package com.syneno.slideshow.imagetovideo;

public interface OnHandlerItemListener {
    void touchItem();

    void clickItem(int position);

    void onZoomItem();

    void onFlipItem(int position);

    void onDeleteItem(int position);

    void onEditItem(int position);
}
