/*
 * JSON model for one result. Detail holds a coordinate, an Address, a Marker tag, height and width
 * floats, and index and count integers.
 */
package app.route.model;

import com.tencent.map.tools.json.JsonComposer;
import com.tencent.map.tools.json.annotation.Json;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import app.route.sdk.base.BaseModel;
import app.route.sdk.base.Marker;
import app.route.sdk.service.parser.LatLngDeserializer;

public class SearchResult extends BaseModel {

    public static final class Detail extends JsonComposer {

        /**
         * Only location names a deserializer, LatLngDeserializer.
         */
        @Json(name = "location", deserializer = LatLngDeserializer.class)
        public LatLng location;
        public Address address;
        public Marker tag;
        public float height;
        public float width;
        public int index;
        public int count;
    }

    public Detail result;
}
