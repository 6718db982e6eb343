/*
 * Gives list items an identity based on a string id: two items compare equal and share a hash code
 * exactly when their ids match. The title only appears in the toString text.
 */
package com.dravibex.driver.common.flexibleadapter;

/**
 * @describe 简单有标题的Item
 */
public abstract class SimpleTitledItem<VH extends eu.davidea.viewholders.FlexibleViewHolder>
        extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem<VH> {

    protected String itemId;
    protected String title;


    public SimpleTitledItem() {
    }

    public SimpleTitledItem(String id) {
        itemId = id;
    }

    @Override
    public boolean equals(Object inObject) {
        // Items of any two SimpleTitledItem subclasses with the same id compare equal. The id must
        // be set first, because the no-argument constructor leaves it null and equals and hashCode
        // then throw.
        if (inObject instanceof SimpleTitledItem) {
            SimpleTitledItem inItem = (SimpleTitledItem) inObject;
            return this.itemId.equals(inItem.itemId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.itemId.hashCode();
    }

    @Override
    public String toString() {
        return "id=" + itemId + ", title=" + title;
    }


}
