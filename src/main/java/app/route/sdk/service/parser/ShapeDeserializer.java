package app.route.sdk.service.parser;

import com.tencent.map.tools.json.JsonComposer;
import com.tencent.map.tools.json.JsonDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

import app.route.model.Subway;

/**
 * Makes an abstract Subway.Step concrete: a step with stations is a Ramp, any other a Track.
 */
public class ShapeDeserializer implements JsonDeserializer {

    @Override
    public Subway.Step deserialize(Object json) throws JSONException {
        JSONObject step = (JSONObject) json;
        Class<? extends Subway.Step> type = step.has("stations") ? Subway.Ramp.class : Subway.Track.class;
        return JsonComposer.fromJson(type, step);
    }
}
