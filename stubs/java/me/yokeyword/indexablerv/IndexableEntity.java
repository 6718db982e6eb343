// Stand-in for IndexableRecyclerView 1.3.0 (me.yokeyword.indexablerv.IndexableEntity): not served. An entity that
// implements it is grouped by the first letter of getFieldIndexBy(); any other entity by its toString().
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();
}
