/*
 * Base for list items that carry their adapter position and size, both -1 until a setter assigns
 * them.
 */
package com.galrator.helper;

public abstract class AdapterItem {
    /**
     * The value -1 marks an unassigned position or size.
     */
    private int adapterPosition = -1;
    private int itemSize = -1;




    public final int getAdapterPosition() {
        return this.adapterPosition;
    }




    public final int getItemSize() {
        return this.itemSize;
    }




    public final void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }




    public final void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }
}
