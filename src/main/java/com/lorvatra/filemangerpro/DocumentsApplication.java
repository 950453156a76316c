package com.lorvatra.filemangerpro;

import android.content.Context;
import android.graphics.Point;

import app.ui.callbacks.BaseApplication;
import app.ui.callbacks.misc.RootsCache;

/**
 * The application: starts the app-open ads and holds what the screens share.
 */
public class DocumentsApplication extends BaseApplication {
    public static DocumentsApplication instance;
    public static boolean hideItemMenus;
    public static Point thumbnailSize;

    public RootsCache rootsCache;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new AppOpenManager(this);
    }

    /**
     * The app's one RootsCache, loaded on first use.
     */
    public static RootsCache getRootsCache(Context context) {
        DocumentsApplication app = (DocumentsApplication) context.getApplicationContext();
        if (app.rootsCache == null) {
            app.rootsCache = new RootsCache(app);
        }
        return app.rootsCache;
    }

    public static void setThumbnailSize(Context context, Point size) {
        thumbnailSize = size;
    }
}
