/*
 * JSON model, extending BaseRoute, for a list of items. Items wraps Item entries, each with a kind
 * and name, height and width floats, a point list and Meta entries.
 */
package app.route.model;

import com.tencent.map.tools.json.JsonComposer;
import com.tencent.map.tools.json.annotation.Json;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import app.route.sdk.service.parser.LatLngListDeserializer;

public class Walk extends BaseRoute {

    public static final class Item extends JsonComposer {

        public float height;
        public String kind;
        public String name;
        public float width;
        /**
         * points is decoded by LatLngListDeserializer.
         */
        @Json(deserializer = LatLngListDeserializer.class)
        public List<LatLng> points;
        public List<Meta> meta;
    }

    public static final class Items extends JsonComposer {

        public List<Item> list;
    }

    public Items items;
}
