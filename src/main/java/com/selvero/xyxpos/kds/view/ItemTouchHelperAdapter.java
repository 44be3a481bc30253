package com.selvero.xyxpos.kds.view;

/**
 * Drag and swipe callbacks of a list row provider.
 */
public interface ItemTouchHelperAdapter {
    /**
     * @return true when the move was accepted
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
