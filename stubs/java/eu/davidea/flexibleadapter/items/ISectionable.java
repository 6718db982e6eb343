// Stand-in for FlexibleAdapter 5.1.0 (eu.davidea:flexible-adapter): served only as Java 21 class files; written from its callers.
package eu.davidea.flexibleadapter.items;

import eu.davidea.viewholders.FlexibleViewHolder;

public interface ISectionable<VH extends FlexibleViewHolder, H extends IHeader> extends IFlexible<VH> {
    H getHeader();

    void setHeader(H header);
}
