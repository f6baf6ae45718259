/*
 * Application whose three fields BaseApp.onCreate fills through AppComponent.injectApplication
 * before super.onCreate.
 */
package com.gmail.ecogeo.coinlurker;

import app.browser.AppPreferences;
import app.sites.WebLinkList;
import app.sites.SiteList;

public class MyApplication extends BaseApp {

    public WebLinkList linkList;
    public SiteList siteList;
    public AppPreferences preferences;

}
