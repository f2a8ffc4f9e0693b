package com.hx.yymd.app.net;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public abstract class DefaultAsyncCallback extends AsyncHttpResponseHandler {

	public abstract void onSuccess(String result);

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		onSuccess(TextHttpResponseHandler.getResponseString(responseBody, getCharset()));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		System.out.println("----------请求失败：" + statusCode + " " + error);
	}
}
