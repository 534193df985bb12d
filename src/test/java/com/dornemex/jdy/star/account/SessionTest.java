/*
 * Exercises two network-layer behaviours after a full login: refreshing an expired data-centre
 * token, and answering a call from the HTTP cache while offline. Suspend API calls are run with
 * runBlocking. The lambda hands its continuation to the Kotlin suspend function as the last
 * argument.
 */
package com.dornemex.jdy.star.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.model.base.ResponseResult;
import com.dornemex.jdy.star.model.base.TradeBaseResponse;
import com.dornemex.jdy.star.model.home.HomeBannerEntity;
import com.dornemex.jdy.star.net.client.ApiClient;
import com.dornemex.jdy.star.server.StandInServer;
import com.dornemex.jdy.star.utils.UserSessionStore;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Unchecked and raw-type warnings come from the raw Continuation cast in banners.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class SessionTest {
    /** A data-centre call with an expired v7 token gets a new one (V7TokenInterceptor) and succeeds. */
    @Test
    public void expiredV7TokenIsRefreshed() throws Exception {
        AppSession.home();
        // Kept so the test can show that the token changed after the refresh.
        String stale = UserSessionStore.getV7AccessToken();
        // The server now rejects the data-centre tokens it issued, so the next call meets an
        // expired token.
        StandInServer.start().expireCentreTokens();
        TradeBaseResponse<?> todo = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ApiClient.Companion.homeApi().getPurTodoList(cont));
        assertEquals(Boolean.TRUE, todo.getSuccess());
        assertNotEquals(stale, UserSessionStore.getV7AccessToken());
    }

    /** Offline, a cached call (NEED_CACHE) is answered from the HTTP cache (CacheInterceptor). */
    @Test
    public void offlineCallIsServedFromCache() throws Exception {
        AppSession.home();
        HashMap<String, String> params = new HashMap<>();
        params.put("v7_access_token", UserSessionStore.getV7AccessToken());
        // The same map is reused unchanged for the offline call, so both calls ask for the same
        // banners.
        params.put("type", "28");
        ResponseResult<?> online = banners(params);
        assertEquals(200, online.getResult());
        assertFalse(((List<?>) online.getData()).isEmpty());
        // Clears the active network so the app's connectivity checks see the device as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // Saved so the process-wide selector can be restored in finally, leaving later code in the
        // same JVM with its default routing.
        ProxySelector direct = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() { // the api host is unreachable from here on
            @Override
            public List<Proxy> select(URI uri) {
                // Only api.example is routed to a proxy address on local port 9; every other host
                // connects directly.
                return Collections.singletonList(!"api.example".equals(uri.getHost()) ? Proxy.NO_PROXY
                        : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        try {
            ResponseResult<?> offline = banners(params);
            assertEquals(200, offline.getResult());
            // The cached answer must hold as many banners as the online one.
            assertEquals(((List<?>) online.getData()).size(), ((List<?>) offline.getData()).size());
        } finally {
            ProxySelector.setDefault(direct);
        }
    }

    // Runs findBanners to completion on the calling thread; the continuation is cast raw to fit
    // the Java call.
    private static ResponseResult<List<HomeBannerEntity>> banners(HashMap<String, String> params) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ApiClient.Companion.accountApi().findBanners(params, (Continuation) cont));
    }
}
