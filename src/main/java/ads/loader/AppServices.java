/*
 * Holds one process-wide set of ad-related helper objects, created in a static initializer when
 * the class is first used. Other code reaches them through the static instance field or the three
 * static getters. The constructor builds each helper once. Most are plain new instances, analytics
 * reuses the shared r4.c_2.a object, and the web-view helper is chosen by the running API level.
 * Every field is final, so the set cannot change after construction.
 */
package ads.loader;

import android.os.Build;

import b4.u_2;
import b4.x_2;

import v4.al;
import v4.ce;
import v4.eg;
import v4.em;
import v4.f0_2;
import v4.gm;
import v4.hk;
import v4.il;
import v4.jg2;
import v4.ki;
import v4.le2;
import v4.mm;
import v4.pf2;
import v4.pq;
import v4.q9;
import v4.qn;
import v4.rk;
import v4.sj;
import v4.sk;
import v4.ua;
import v4.uk;
import v4.vk;
import v4.vn;
import v4.wk;
import v4.xk;
import v4.yk;
import v4.zk;
import v4.zr;

public final class AppServices 
{
    public static AppServices instance;
    public final b4.a adConfig;
    public final b4.l_2 adStorage;
    public final al clock;
    public final qn cache;
    public final sj settings;
    public final hk deviceInfo;
    public final zr network;
    public final rk webViewFactory;
    public final pf2 resources;
    public final r4.a analytics;
    public final RequestBuilder requestBuilder;
    public final f0_2 parser;
    public final il loader;
    public final eg cookies;
    public final em events;
    public final u_2 sessions;
    public final x_2 tokens;
    public final ua scheduler;
    public final gm reporter;
    public final ce clientInfo;
    public final jg2 notifier;
    public final ki lifecycle;
    public final mm renderer;
    public final q9 logger;
    public final pq jsBridge;
    public final le2 permissions;
    public final vn adPolicy;

    static {
        // This runs once, at class initialization, so the first use of instance or of any getter
        // constructs every helper at that moment.
        AppServices.instance = new AppServices();
    }

    /**
     * Each static getter reads through instance, which the static block has already set.
     */
    public static sj getSettings() {
        return AppServices.instance.settings;
    }

    public static r4.a getAnalytics() {
        return AppServices.instance.analytics;
    }

    public static qn getCache() {
        return AppServices.instance.cache;
    }

    public AppServices() {
        super();
        this.adConfig = new b4.a();
        this.adStorage = new b4.l_2();
        this.deviceInfo = new hk();
        this.network = new zr();
        // Pick the implementation matching the running API level
        int sdk = Build.VERSION.SDK_INT;
        // The levels are tested from highest to lowest, and the first match wins. For example, SDK
        // 26 fails P (28) and matches O, giving zk. SDK 24 gives wk, SDK 21 gives xk, and anything
        // below JELLY_BEAN_MR1 (17) falls through to rk.
        this.webViewFactory = sdk >= Build.VERSION_CODES.P ? new yk()
                : sdk >= Build.VERSION_CODES.O ? new zk()
                : sdk >= Build.VERSION_CODES.N ? new wk()
                : sdk >= Build.VERSION_CODES.LOLLIPOP ? new xk()
                : sdk >= Build.VERSION_CODES.KITKAT ? new uk()
                : sdk >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? new vk()
                : sdk >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? new sk() : new rk();
        this.permissions = new le2();
        this.settings = new sj();
        this.clock = new al();
        this.resources = new pf2();
        // This is the existing r4.c_2.a object, not a new instance, so every holder of analytics
        // shares it.
        this.analytics = r4.c_2.a;
        this.requestBuilder = new RequestBuilder();
        this.parser = new f0_2();
        this.loader = new il();
        this.cookies = new eg();
        this.cache = new qn();
        this.logger = new q9();
        this.events = new em();
        this.sessions = new u_2();
        this.tokens = new x_2();
        this.scheduler = new ua();
        this.reporter = new gm();
        this.clientInfo = new ce();
        this.notifier = new jg2();
        this.lifecycle = new ki();
        this.renderer = new mm();
        this.jsBridge = new pq();
        this.adPolicy = new vn();
    }
}
