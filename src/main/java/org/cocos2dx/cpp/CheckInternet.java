/*
 * Runs InternetConnection's check in doInBackground and hands the Boolean to onPostExecute, which
 * calls exactly one of the two callback methods. Like any AsyncTask, an instance can be executed
 * only once, so each check needs a new CheckInternet.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Checks the connection off the main thread and answers on the main thread.
 */
public class CheckInternet extends AsyncTask<Void, Void, Boolean> {
    public interface OnConnectionCallback {
        void onConnectionSuccess();
        void onConnectionFail( String msg );
    }

    private final Context              _context;
    private final OnConnectionCallback _callback;

    public CheckInternet( Context context, OnConnectionCallback callback ) {
        _context  = context;
        _callback = callback;
    }

    @Override
    protected Boolean doInBackground( Void... voids ) {
        return new InternetConnection().isConnectedToInternet(_context);
    }

    @Override
    protected void onPostExecute( Boolean connected ) {
        // The result is never null, because isConnectedToInternet returns a primitive that is
        // boxed here.
        if ( connected ) _callback.onConnectionSuccess();
        else _callback.onConnectionFail("No internet connection");
    }
}
