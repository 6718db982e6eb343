// Stand-in for IndexableRecyclerView 1.3.0 (me.yokeyword.indexablerv.IndexableEntity): not served. An entity that
// IndexableAdapter's entities implement it and are grouped by the first letter of getFieldIndexBy().
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();
}
