/* Stand-in for the AMap search SDK (not served by Maven Central): POI keyword search. There is no AMap
 * search service here: searchPOIAsyn() searches the few places in pois.json beside this class (a couple
 * of each kind that 全域旅游 offers, around the seed's scenic areas in 乐清市) and answers on the main
 * thread with success (1000) and the query's page (pageNum from 0): the places whose name or type holds
 * the keyword (and the category, when given), in the query's city (its name, city code or adcode; ""
 * searches them all), in the file's order; with a bound (setBound, a SearchBound around a centre) only
 * the places within its radius, nearest first with their distances from the centre, as AMap sorts an
 * around search by default. Without a bound distances stay unknown (-1). */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int errorCode);

        void onPoiItemSearched(PoiItem item, int errorCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    /** The places of pois.json, by area, read once. */
    private static final JsonArray PLACES = new JsonParser().parse(new InputStreamReader(
            PoiSearch.class.getResourceAsStream("pois.json"), StandardCharsets.UTF_8)).getAsJsonArray();

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    /**
     * The context is ignored in this stub, while the AMap PoiSearch uses it to reach its search
     * service.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        if (l == null) {
            return;
        }
        // The search runs here on the calling thread and only the answer is posted, unlike AMap,
        // which does the search off the calling thread.
        final ArrayList<PoiItem> found = search();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onPoiSearched(new PoiResult(query, found), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        String keyword = query.getQueryString() == null ? "" : query.getQueryString();
        String category = query.getCategory() == null ? "" : query.getCategory();
        String city = query.getCity() == null ? "" : query.getCity();
        ArrayList<PoiItem> found = new ArrayList<>();
        for (JsonElement a : PLACES) {
            JsonObject area = a.getAsJsonObject();
            if (!city.isEmpty() && !city.equals(str(area, "city")) && !city.equals(str(area, "citycode")) && !city.equals(str(area, "adcode"))) {
                continue;
            }
            for (JsonElement p : area.getAsJsonArray("pois")) {
                JsonObject poi = p.getAsJsonObject();
                String name = str(poi, "name"), type = str(poi, "type");
                if ((name.contains(keyword) || type.contains(keyword)) && type.contains(category)) {
                    PoiItem item = new PoiItem(str(poi, "id"), new LatLonPoint(poi.get("lat").getAsDouble(),
                            poi.get("lng").getAsDouble()), name, str(poi, "address"));
                    item.setCityName(str(area, "city"));
                    item.setAdName(str(area, "district"));
                    item.setAdCode(str(area, "adcode"));
                    found.add(item);
                }
            }
        }
        if (bound != null) {
            LatLng centre = new LatLng(bound.center.getLatitude(), bound.center.getLongitude());
            for (PoiItem item : found) {
                item.setDistance((int) AMapUtils.calculateLineDistance(centre,
                        new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude())));
            }
            found.removeIf(item -> item.getDistance() > bound.radiusInMeters);
            found.sort(Comparator.comparingInt(PoiItem::getDistance));
        }
        int from = Math.min(found.size(), query.getPageNum() * query.getPageSize());
        return new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.getPageSize())));
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }
}
