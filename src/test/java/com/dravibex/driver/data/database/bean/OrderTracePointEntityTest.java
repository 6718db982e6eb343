package com.dravibex.driver.data.database.bean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravibex.driver.AppTestBase;

import org.junit.Test;

import java.lang.reflect.Field;

/** A jump of over 200 m between two fixes of a trip is measured again along the road when the route search answers. */
public class OrderTracePointEntityTest extends AppTestBase {

    @Test
    public void anotherOrdersFirstFixBeforeTheRouteAnswersLeavesTheJumpMeasured() throws ReflectiveOperationException {
        // no search left waiting by an earlier test of this process
        Field pending = OrderTracePointEntity.class.getDeclaredField("longDistanceEntityId");
        pending.setAccessible(true);
        pending.set(null, 0L);

        long start = System.currentTimeMillis();
        OrderTracePointEntity.insertOrderTracePoint("A1", 1, 11, 0, 23.6500, 116.6300, start, 1);
        // 300 m north a minute later, so a route search starts
        OrderTracePointEntity.insertOrderTracePoint("A1", 1, 11, 0, 23.6527, 116.6300, start + 60_000, 1);
        OrderTracePointEntity.insertOrderTracePoint("B1", 1, 11, 0, 23.6600, 116.6300, start + 61_000, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(300, OrderTracePointEntity.getLatestOrderTracePointByOrderIdAndType("A1").getTotalDistance(), 2);
    }
}
