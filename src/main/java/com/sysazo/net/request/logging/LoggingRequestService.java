/*
 * An IntentService that takes a URL from an Intent extra and queues a DefaultTranslationService
 * request for it on the shared RequestQueue; createIntent builds that Intent, and onHandleIntent
 * runs on the service's worker thread.
 */
package com.sysazo.net.request.logging;

import request.DefaultTranslationService;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import network.RequestQueue;

public class LoggingRequestService extends IntentService {

    public LoggingRequestService() {
        super(LoggingRequestService.class.getSimpleName());
    }

    private static final String INTENT_KEY_URL = "intent_key_url";

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, LoggingRequestService.class);
        intent.putExtra(INTENT_KEY_URL, url);
        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra(INTENT_KEY_URL);
        // The request is only queued; no response is read here, and the third argument is passed
        // as null.
        DefaultTranslationService request = new DefaultTranslationService(getApplicationContext(), DefaultTranslationService.buildUrl(url), null);
        RequestQueue.getInstance(getApplicationContext()).add(request);
    }
}
