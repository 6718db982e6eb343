// Not an AMap class: the place list the AMap stand-in's POI search, input tips, reverse geocoding and POI routing work over
// (places of Chaozhou, Guangdong, city code 0768, the app's default city 445100; coordinates approximate, GCJ-02 style).
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceTable {
    // id | name | type | latitude | longitude | address | adcode
    private static final String[] ROWS = {
            "B0FFF5A001|广济桥|风景名胜|23.66320|116.64530|湘桥区东河路|445102",
            "B0FFF5A002|牌坊街|风景名胜|23.66290|116.64120|湘桥区太平路|445102",
            "B0FFF5A003|开元寺|风景名胜|23.66580|116.64050|湘桥区开元路32号|445102",
            "B0FFF5A004|韩文公祠|风景名胜|23.66120|116.65020|湘桥区桥东笔架山麓|445102",
            "B0FFF5A005|西湖公园|风景名胜|23.66900|116.63450|湘桥区环城西路|445102",
            "B0FFF5A006|广济门城楼|风景名胜|23.66350|116.64400|湘桥区东门街|445102",
            "B0FFF5A007|己略黄公祠|风景名胜|23.66550|116.64300|湘桥区义安路铁巷|445102",
            "B0FFF5A008|潮州市博物馆|科教文化服务|23.66360|116.63700|湘桥区文星路|445102",
            "B0FFF5A009|韩山师范学院|科教文化服务|23.65600|116.65200|湘桥区桥东韩山路|445102",
            "B0FFF5A010|金山中学|科教文化服务|23.67050|116.63850|湘桥区北门金山|445102",
            "B0FFF5A011|潮州市人民政府|政府机构|23.65850|116.62250|湘桥区潮州大道|445102",
            "B0FFF5A012|城西派出所|派出所|23.66400|116.63000|湘桥区城西街道西湖路|445102",
            "B0FFF5A013|意溪镇人民政府|政府机构|23.67700|116.66200|湘桥区意溪镇堤围路|445102",
            "B0FFF5A014|潮州市中心医院|医疗保健服务|23.66760|116.63300|湘桥区环城西路84号|445102",
            "B0FFF5A015|潮州市人民医院|医疗保健服务|23.64200|116.62600|湘桥区潮州大道中段|445102",
            "B0FFF5A016|潮州汽车客运站|交通设施服务|23.65000|116.63000|湘桥区潮州大道与新洋路交叉口|445102",
            "B0FFF5A017|潮州站|交通设施服务|23.62600|116.60500|湘桥区站前路|445102",
            "B0FFF5A018|潮汕站|交通设施服务|23.54400|116.57800|潮安区沙溪镇高铁站前路|445103",
            "B0FFF5A019|揭阳潮汕国际机场|国际机场|23.55200|116.50300|揭阳市榕城区登岗镇|445202",
            "B0FFF5A020|潮州万达广场|购物服务|23.64700|116.62400|湘桥区潮州大道与新桥路交叉口|445102",
            "B0FFF5A021|枫溪陶瓷交易中心|购物服务|23.65400|116.60300|潮安区枫溪大道|445103",
            "B0FFF5A022|潮州宾馆|住宿服务|23.65400|116.62900|湘桥区潮州大道|445102",
            "B0FFF5A023|如家酒店(牌坊街店)|连锁酒店|23.66400|116.63900|湘桥区新街头|445102",
            "B0FFF5A024|胡荣泉(太平路店)|餐饮服务|23.66260|116.64180|湘桥区太平路140号|445102",
            "B0FFF5A025|潮州牛肉火锅(西荣路店)|餐饮服务|23.66450|116.63700|湘桥区西荣路|445102",
            "B0FFF5A026|中国银行潮州分行|金融保险服务|23.65600|116.62400|湘桥区新洋路|445102",
            "B0FFF5A027|中国石化潮州大道加油站|汽车服务|23.64500|116.62700|湘桥区潮州大道南段|445102",
            "B0FFF5A028|潮州市体育中心|体育休闲服务|23.63700|116.63000|湘桥区潮州大道南|445102",
            "B0FFF5A029|潮安区人民政府|政府机构|23.45800|116.68300|潮安区庵埠镇安南路|445103",
            "B0FFF5A030|饶平县人民政府|政府机构|23.67000|117.00000|饶平县黄冈镇|445122",
            "B0FFF5A031|凤凰山风景区|风景名胜|23.94000|116.60000|潮安区凤凰镇|445103",
    };

    private PlaceTable() {
    }

    public static List<PoiItem> all() {
        List<PoiItem> items = new ArrayList<>();
        for (String row : ROWS) {
            String[] f = row.split("\\|");
            PoiItem p = new PoiItem(f[0], new LatLonPoint(Double.parseDouble(f[3]), Double.parseDouble(f[4])), f[1],
                    (f[6].startsWith("4452") ? "广东省揭阳市" : "广东省潮州市") + f[5]);
            p.setTypeDes(f[2]);
            p.setAdCode(f[6]);
            p.setCityName(f[6].startsWith("4452") ? "揭阳市" : "潮州市");
            items.add(p);
        }
        return items;
    }

    public static PoiItem byId(String poiId) {
        for (PoiItem p : all()) if (p.getPoiId().equals(poiId)) return p;
        return null;
    }

    /** Places within the radius (metres; 0 = any distance), nearest first, each with its distance set. */
    public static List<PoiItem> around(LatLonPoint c, int radius) {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem p : all()) {
            int d = Math.round(AMapUtils.calculateLineDistance(new LatLng(c.getLatitude(), c.getLongitude()),
                    new LatLng(p.getLatLonPoint().getLatitude(), p.getLatLonPoint().getLongitude())));
            p.setDistance(d);
            if (radius <= 0 || d <= radius) found.add(p);
        }
        Collections.sort(found, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) { return a.getDistance() - b.getDistance(); }
        });
        return found;
    }

    /** True when the place's name, address or type holds one of the "|"-separated words (an empty text matches all). */
    public static boolean matches(PoiItem p, String words) {
        if (words == null || words.trim().isEmpty()) return true;
        for (String w : words.split("\\|")) {
            w = w.trim();
            if (!w.isEmpty() && (p.getTitle().contains(w) || p.getSnippet().contains(w) || p.getTypeDes().contains(w))) return true;
        }
        return false;
    }

    /** True when the city (name, adcode or city code) is empty or the place lies in it. */
    public static boolean inCity(PoiItem p, String city) {
        if (city == null || city.isEmpty()) return true;
        String code = p.getAdCode().substring(0, 4);
        return p.getCityName().startsWith(city) || city.startsWith(code) || (code.equals("4451") && city.equals("0768"))
                || (code.equals("4452") && city.equals("0663"));
    }
}
