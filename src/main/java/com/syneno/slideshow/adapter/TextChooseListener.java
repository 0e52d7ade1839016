/*
 * Callback pair for deleting or editing a text item identified by an int.
 */
package com.syneno.slideshow.adapter;

public interface TextChooseListener {
    void onDelete(int text);

    void onEdit(int text);
}
