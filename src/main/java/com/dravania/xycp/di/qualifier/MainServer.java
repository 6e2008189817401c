package com.dravania.xycp.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger2管理实例编译时生成，使用注解管理即使是同类型的实例也可以区分
 *
 */

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface MainServer {
}
