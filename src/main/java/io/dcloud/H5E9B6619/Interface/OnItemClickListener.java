/*
 * Callback with a single method that receives an item's int position.
 */
package io.dcloud.H5E9B6619.Interface;

public interface OnItemClickListener {
    void OnItemClick(int position);
}
