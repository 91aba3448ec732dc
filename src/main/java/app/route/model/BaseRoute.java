/*
 * Abstract base for route models that adds the Meta entry type, which Route, RouteSegments, Subway
 * and Walk use in their lists.
 */
package app.route.model;

import com.tencent.map.tools.json.JsonComposer;
import com.tencent.map.tools.json.annotation.Json;

import java.util.List;

import app.route.sdk.base.BaseModel;
import app.route.sdk.service.parser.IntListDeserializer;

public abstract class BaseRoute extends BaseModel {

    public static final class Meta extends JsonComposer {

        public String code;
        public String title;
        public String url;
        public String subtitle;
        public String icon;
        public float weight;
        /**
         * indices goes through IntListDeserializer, not the default list mapping.
         */
        @Json(deserializer = IntListDeserializer.class)
        public List<Integer> indices;
    }
}
