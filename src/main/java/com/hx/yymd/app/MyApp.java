package com.hx.yymd.app;

import android.app.Application;

public class MyApp extends Application {
	// 登录用户的id和令牌，请求里作为yhid和code发送
	public static String uid;
	public static String code;
}
