// Stand-in for FlexibleAdapter 5.1.0 (eu.davidea:flexible-adapter): served only as Java 21 class files; written from its callers.
package eu.davidea.flexibleadapter.items;

import java.io.Serializable;

public interface IFilterable<F extends Serializable> {
    boolean filter(F constraint);
}
