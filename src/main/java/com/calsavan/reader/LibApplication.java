/*
 * Keeps the context in a static field set by onCreate, and builds a storage base path from it for
 * a lazily created shared instance.
 */
package com.calsavan.reader;

import android.content.Context;

public class LibApplication {
    private static LibApplication app = null;
    public static Context context;

    /**
     * This must run before getBasePath for that method to return a real path.
     */
    public static void onCreate(Context context) {
        LibApplication.context = context;
    }

    public static LibApplication getInstance() {
        if(app == null) {
            app = new LibApplication();
        }

        return app;
    }

    public String getBasePath() {
        if (context!=null){
            // Example: with files dir /data/data/app/files this gives
            // /data/data/app/files/calsavan.
            return context.getApplicationContext().getFilesDir().getAbsolutePath() + "/calsavan";
        }else {
            // Before onCreate, the base path is an empty string rather than null.
            return "";
        }
    }
}
