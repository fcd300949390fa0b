/*
 * Two send paths share one HTTP helper. Queued requests are written to persistence and then
 * flushed one at a time: non-event requests in fetch order, then the events. Direct requests that
 * carry a callback skip the queue. Under this object's lock, the flushing flag allows only one
 * flush pass at a time, and a flush asked for during a pass sets flushAgain so that another pass
 * runs when the current one ends. Every answer, whether queued or direct, also goes to the shared
 * OnNetworkResponseListener.
 */
package com.obsalio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Sends requests to the configured backend. Queued requests are stored first and removed once the
 * server has answered; while the device is offline, or when a send fails without an answer, they
 * stay stored and go out with the next send, when the app comes to the foreground or when the
 * network comes back. Queued event requests are merged into one before they are sent.
 */
@Singleton
public class NetworkManager implements NetworkRequester {

    /**
     * Gets every answer (or error) of the requests sent through this manager.
     */
    public interface OnNetworkResponseListener {
        void onNetworkResponse(RequestBase request, ResponseBase response, ObsalioError error);
    }

    /**
     * Allows 30 seconds per request; the value is passed to the network adapter with each request.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    private final Context context;
    private final PersistenceAdapter persistenceAdapter;
    private final NetworkAdapter networkAdapter;
    private final StateManager stateManager;
    /**
     * Uses two Gson instances: gsonForOutGoing writes request bodies and gson reads answers.
     */
    private final Gson gson;
    private final Gson gsonForOutGoing;
    private final OnNetworkResponseListener responseListener;
    /**
     * The first flush step and each network-available trigger are posted to the main looper, so
     * every flush pass starts on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Both flags are guarded by this object's lock: flushing marks a pass in progress, and
     * flushAgain records a sendStoredRequests call that arrived during that pass.
     */
    private boolean flushing;
    private boolean flushAgain;

    @Inject
    NetworkManager(Context context, PersistenceAdapter persistenceAdapter, NetworkAdapter networkAdapter,
                   StateManager stateManager, @Named("gson") Gson gson, @Named("gsonForOutGoing") Gson gsonForOutGoing,
                   OnNetworkResponseListener responseListener) {
        this.context = context;
        this.persistenceAdapter = persistenceAdapter;
        this.networkAdapter = networkAdapter;
        this.stateManager = stateManager;
        this.gson = gson;
        this.gsonForOutGoing = gsonForOutGoing;
        this.responseListener = responseListener;
        // Registered from the constructor, so every instance listens for the default network from
        // the moment it is created.
        registerNetworkCallback();
    }

    @Override
    public void sendRequest(RequestBase request) {
        // The request is saved before any send attempt, so it survives a failed send or an offline
        // device; only sendNext removes it, after an answer arrives.
        persistenceAdapter.saveObject(request);
        sendStoredRequests();
    }

    @Override
    public void sendRequest(final RequestBase request, final ResponseCallback callback) {
        // Direct requests are never queued: before init they fail at once, and the not-initialized
        // error goes to both the listener and the callback.
        if (!stateManager.isInitialized()) {
            deliver(request, null, ObsalioError.notInitializedInstance(), callback);
            return;
        }
        send(request, new ResultListener() {
            @Override
            public void onResult(ResponseBase response, ObsalioError error) {
                deliver(request, response, error, callback);
            }
        });
    }

    @Override
    public void sendStoredRequests() {
        synchronized (this) {
            // When a pass is already running, it reads flushAgain once it reaches the end of its
            // list and starts another pass, which picks up the newly stored request.
            if (flushing) {
                flushAgain = true;
                return;
            }
            // Nothing is sent before Obsalio.init gave the backend address, nor while offline.
            if (!stateManager.isInitialized() || !isConnected()) {
                return;
            }
            // The flags are set inside the lock and the fetch runs outside it, so a second caller
            // sees flushing as true and only sets flushAgain.
            flushing = true;
            flushAgain = false;
        }
        persistenceAdapter.fetchObjects(new OnFetchCompletedListener() {
            @Override
            public void onFetchCompleted(List<StorageObject> objects) {
                // Merging runs on the thread that delivers the fetch result; only the sending
                // moves to the main thread.
                final List<RequestBase> requests = mergeEvents(objects);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendNext(requests, 0);
                    }
                });
            }
        });
    }

    /**
     * Runs on the persistence thread: the merged event request is saved there before anything
     * else, so its row replaces the merged rows before it can be removed.
     */
    private List<RequestBase> mergeEvents(List<StorageObject> objects) {
        List<RequestBase> requests = new ArrayList<>();
        List<RequestEvent> events = new ArrayList<>();
        // A null fetch result gives an empty list, so sendNext ends the pass at once.
        if (objects == null) {
            return requests;
        }
        for (StorageObject object : objects) {
            if (object instanceof RequestEvent) {
                events.add((RequestEvent) object);
            } else if (object instanceof RequestBase) {
                requests.add((RequestBase) object);
            }
        }
        // Two or more events become one request. For example, three queued RequestEvent rows give
        // one merged RequestEvent, which is added after all other requests. A single event is sent
        // unchanged.
        if (events.size() > 1) {
            RequestEvent merged = RequestEvent.merge(events);
            persistenceAdapter.saveObject(merged);
            requests.add(merged);
        } else {
            requests.addAll(events);
        }
        return requests;
    }

    private void sendNext(final List<RequestBase> requests, final int index) {
        // Past the end of the list, the pass finishes, and finishFlush may start another one.
        if (index >= requests.size()) {
            finishFlush();
            return;
        }
        final RequestBase request = requests.get(index);
        send(request, new ResultListener() {
            @Override
            public void onResult(ResponseBase response, ObsalioError error) {
                if (error != null && error.isNetworkError()) {
                    // No answer: this request and the ones after it stay queued.
                    Obsalio.logger().d("Queued requests are kept: " + error.getMessage());
                    synchronized (NetworkManager.this) {
                        flushing = false;
                    }
                    return;
                }
                // Any answer, including a server error, removes the request and reports it before
                // the next one is sent, so a request the server rejects is never retried.
                persistenceAdapter.removeObject(request);
                responseListener.onNetworkResponse(request, response, error);
                // Each request recurses into the next one, and that step runs on whichever thread
                // delivered the previous answer.
                sendNext(requests, index + 1);
            }
        });
    }

    private void finishFlush() {
        boolean again;
        synchronized (this) {
            flushing = false;
            // flushAgain is read under the lock but acted on outside it, so the new pass does not
            // start while the lock is held.
            again = flushAgain;
        }
        if (again) {
            sendStoredRequests();
        }
    }

    /**
     * A direct request is reported to the shared listener first and then to the optional callback.
     */
    private void deliver(RequestBase request, ResponseBase response, ObsalioError error, ResponseCallback callback) {
        responseListener.onNetworkResponse(request, response, error);
        if (callback != null) {
            callback.onResponse(response, error);
        }
    }

    private void send(final RequestBase request, final ResultListener listener) {
        Map<String, String> headers = new HashMap<>();
        // A null API key is sent as an empty header value rather than being left out.
        headers.put("X-Obsalio-Api-Key", stateManager.getApiKey() == null ? "" : stateManager.getApiKey());
        headers.put("X-Obsalio-Installation-Id", stateManager.getInstallationId());
        RequestSpec spec = new RequestSpec.Builder(request.path(), request.getHttpMethod())
                .setHeaders(headers)
                .setBody(gsonForOutGoing.toJson(request))
                .setTimeout(TIMEOUT_MILLIS)
                .setPriority(request.getPriority())
                .build();
        // The base URL is read at send time, so a queued request goes to the address configured
        // when it is actually sent.
        spec.setBaseUrl(stateManager.getBaseUrl());
        Obsalio.logger().d("Request " + request.path() + "\n" + spec.getBody());
        networkAdapter.sendRequest(spec, new NetworkCallback() {
            @Override
            public void onResponse(String result, ObsalioError error) {
                if (error != null) {
                    listener.onResult(null, error);
                    return;
                }
                ResponseBase response;
                try {
                    // An empty body or a JSON null gives a default-constructed instance of the
                    // request's response class. That needs an accessible no-argument constructor,
                    // and if construction fails, the catch below reports an unreadable answer.
                    response = TextUtils.isEmpty(result) ? null : gson.fromJson(result, request.getResponseClass());
                    if (response == null) {
                        response = request.getResponseClass().newInstance();
                    }
                } catch (Exception e) {
                    // A parse failure is reported as a server error with status 200 and the
                    // exception's message.
                    listener.onResult(null, ObsalioError.serverInstance(200, "unreadable answer: " + e.getMessage()));
                    return;
                }
                listener.onResult(response, null);
            }
        });
    }

    private boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the device is treated as online, so sending is still
        // attempted.
        if (connectivityManager == null) {
            return true;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private void registerNetworkCallback() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // onAvailable is called off the main thread, so the flush is posted to the main
            // handler.
            connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendStoredRequests();
                        }
                    });
                }
            });
        } catch (Exception e) {
            // A failed registration is only logged; after that, only foreground, init and explicit
            // calls flush the queue.
            Obsalio.logger().d("Network callback cannot be registered: " + e.getMessage());
        }
    }

    /**
     * Callback that send uses to report one result, so the queued and direct paths can share the
     * same HTTP helper.
     */
    private interface ResultListener {
        void onResult(ResponseBase response, ObsalioError error);
    }
}
