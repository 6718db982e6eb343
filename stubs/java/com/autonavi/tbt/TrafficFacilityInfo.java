// Stand-in for AMap navigation SDK (com.autonavi.tbt.TrafficFacilityInfo): a listener argument the stand-in never sends; written from its callers.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
