package com.hx.yymd.app.net;

public abstract class DefaultAsyncCallbackShare extends DefaultAsyncCallback {
}
