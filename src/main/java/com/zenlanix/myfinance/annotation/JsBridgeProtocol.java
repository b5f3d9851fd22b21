/*
 * Declares a type-level marker annotation with an optional name; it is kept only in source and
 * dropped before class files are written.
 */
package com.zenlanix.myfinance.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记jsBridge协议类型
 */
@Target(value = {ElementType.TYPE})
@Retention(value = RetentionPolicy.SOURCE)
public @interface JsBridgeProtocol {
    String name() default "";
}
