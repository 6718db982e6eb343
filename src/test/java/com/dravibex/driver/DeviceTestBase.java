package com.dravibex.driver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ImageView;

import com.dravibex.driver.common.map.report.LocationHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;

import backend.ServerPeek;

/** Job tests of orders, pushes and location: what the user or the device does. */
public abstract class DeviceTestBase extends AppTestBase {

    /** Screens of earlier tests are never destroyed: they stay on the default EventBus and on the stack behind
     * ActivityUtils.getTopActivity, and their last fix stays in LocationHelper. Each test starts without them. */
    @Before
    @After
    public void forgetEarlierScreens() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field stack = Class.forName("com.zdkj.utils.util.Utils").getDeclaredField("ACTIVITIES");
        stack.setAccessible(true);
        ((Collection<?>) stack.get(null)).clear();
        Field fix = LocationHelper.class.getDeclaredField("location");
        fix.setAccessible(true);
        fix.set(LocationHelper.getInstance(), null);
    }

    /** A push as the server sends it, about the waiting order SD30101; ids are new in every call (pushes are kept on the device). */
    public static String pushPayload(int type) {
        JsonObject push = new JsonObject();
        push.addProperty("uniquelyId", System.nanoTime());
        push.addProperty("pushType", type);
        push.addProperty("orderId", 30101);
        push.addProperty("orderNo", "SD30101");
        push.addProperty("bigTypeId", 2);
        push.addProperty("smallTypeId", 21);
        push.addProperty("startAddress", "牌坊街");
        push.addProperty("cancelReason", "乘客行程有变");
        push.addProperty("content", "系统通知");
        return push.toString();
    }

    public static long uniquelyId(String payload) {
        return JsonParser.parseString(payload).getAsJsonObject().get("uniquelyId").getAsLong();
    }

    /** The push receipts (updatePushLog) the server has from the driver for one push. */
    public static int receipts(String phone, long uniquelyId) {
        JsonArray log = ServerPeek.driver(server, phone).getAsJsonArray("pushLog");
        int n = 0;
        for (int i = 0; log != null && i < log.size(); i++) {
            if (log.get(i).getAsJsonObject().get("uniquelyId").getAsLong() == uniquelyId) n++;
        }
        return n;
    }

    /** The text a QR code shown in the view encodes, read as a scanner would. */
    public static String scanQr(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

}
