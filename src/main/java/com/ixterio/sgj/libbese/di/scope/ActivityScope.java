package com.ixterio.sgj.libbese.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Description: 与页面 (Activity/Fragment) 的 Component 生命周期相同的作用域
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface ActivityScope {
}
