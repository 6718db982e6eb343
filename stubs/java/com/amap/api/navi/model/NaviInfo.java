// Stand-in for AMap navigation SDK (com.amap.api.navi.model.NaviInfo): written from its callers.
package com.amap.api.navi.model;

public class NaviInfo {
    private final int pathRetainDistance, pathRetainTime, curStepRetainDistance, iconType;
    private final String nextRoadName;

    public NaviInfo(int pathRetainDistance, int pathRetainTime, int curStepRetainDistance, String nextRoadName, int iconType) {
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
        this.curStepRetainDistance = curStepRetainDistance;
        this.nextRoadName = nextRoadName;
        this.iconType = iconType;
    }

    /** Metres to the end. */
    public int getPathRetainDistance() { return pathRetainDistance; }
    /** Seconds to the end. */
    public int getPathRetainTime() { return pathRetainTime; }
    /**
     * Metres to the next way point or end, since each step here is a whole straight leg.
     */
    public int getCurStepRetainDistance() { return curStepRetainDistance; }
    public String getNextRoadName() { return nextRoadName; }
    public int getIconType() { return iconType; }
}
