/*
 * Base class for the expandable headers and sub items here. It stores a string id that defines
 * equality and hashing, plus a title that is set through setTitle and read through getTitle2.
 */
package com.dravibex.driver.common.flexibleadapter;

/**
 * @describe 具有标题的Item
 */
public abstract class TitledItem<VH extends eu.davidea.viewholders.FlexibleViewHolder>
        extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem<VH> {
    protected String itemId;
    /**
     * Null until setTitle is called. The subclasses display this title, and ExpandableSubItem also
     * filters and compares on it.
     */
    protected String title;
    protected String subtitle = "";

    public TitledItem(String id) {
        itemId = id;
    }

    @Override
    public boolean equals(Object inObject) {
        // Items of different subclasses with the same id compare equal, which keeps equals
        // consistent with hashCode. A null id makes both methods throw.
        if (inObject instanceof TitledItem) {
            TitledItem inItem = (TitledItem) inObject;
            return this.itemId.equals(inItem.itemId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.itemId.hashCode();
    }

    public String getItemId() {
        return itemId;
    }

    public String getTitle2() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "id=" + itemId + ", title=" + title;
    }


}
