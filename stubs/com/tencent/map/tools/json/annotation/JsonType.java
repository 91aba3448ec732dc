/*
 * Stand-in for the map SDK's type annotation of its JSON binding, which can't be had here.
 */
package com.tencent.map.tools.json.annotation;

import com.tencent.map.tools.json.JsonDeserializer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The deserializer that builds every value of the annotated class; subclasses don't inherit it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonType {

    Class<? extends JsonDeserializer> deserializer();
}
