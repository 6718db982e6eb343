// Stand-in for AMap search SDK (com.amap.api.services.route.DistanceResult): written from its callers.
package com.amap.api.services.route;

import java.util.List;

public class DistanceResult {
    private final List<DistanceItem> items;

    DistanceResult(List<DistanceItem> items) {
        this.items = items;
    }

    public List<DistanceItem> getDistanceResults() { return items; }
}
