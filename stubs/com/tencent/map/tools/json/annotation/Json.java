/*
 * Stand-in for the map SDK's field annotation of its JSON binding, which can't be had here.
 */
package com.tencent.map.tools.json.annotation;

import com.tencent.map.tools.json.JsonDeserializer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The JSON key of a field (its own name where empty) and the deserializer that builds its value. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Json {

    String name() default "";

    Class<? extends JsonDeserializer> deserializer() default JsonDeserializer.class;
}
