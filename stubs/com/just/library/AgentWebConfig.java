// Stand-in for AgentWeb's AgentWebConfig (com.just.library:agentweb 1.x/2.x), which no registry serves: only the members this app uses.
package com.just.library;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.Arrays;
import java.util.List;

public class AgentWebConfig {
    private static final List<String> ATTRIBUTES = Arrays.asList("path", "domain", "expires", "max-age", "secure", "httponly", "samesite");

    /**
     * Stores the cookies of a "k1=v1;k2=v2;" string (joined Set-Cookie values) in the WebView cookie store for url, so that
     * the page's first request carries them. Cookie attributes (Path, Expires, HttpOnly...) are not cookies and are skipped.
     */
    public static void syncCookie(String url, String cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String part : cookies.split(";")) {
            String cookie = part.trim();
            int eq = cookie.indexOf('=');
            if (eq > 0 && !ATTRIBUTES.contains(cookie.substring(0, eq).trim().toLowerCase())) {
                cookieManager.setCookie(url, cookie);
            }
        }
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }
}
