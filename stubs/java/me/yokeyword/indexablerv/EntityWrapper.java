// Stand-in for IndexableRecyclerView 1.3.0 (me.yokeyword.indexablerv.EntityWrapper, shrunk b_2): not served; written
// from its callers. One row of the grouped list: an index title row (originalIndex -1) or an entity row.
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {
    final String indexTitle;
    final T data;
    final int originalIndex;

    EntityWrapper(String indexTitle, T data, int originalIndex) {
        this.indexTitle = indexTitle;
        this.data = data;
        this.originalIndex = originalIndex;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public T getData() {
        return data;
    }

    public int getOriginalIndex() {
        return originalIndex;
    }
}
