/*
 * Holds mutable static network settings read at startup: the default base URL used when no
 * override exists, and the timeout in seconds applied to OkHttp.
 */
package com.ixterio.sgj.modulecore.app;

/**
 * Description：全局配置
 */
public class Global {

  //uat环境
   public static String baseUrl ="https://api.example/";
   public static String environment="uat环境";
   public static int     timeoutSeconds=25;
  //数据库版本
  public static String dbVersionKey="dbVersion";
}
