// Stand-in for the start-up call `com.b.a.a_2.a(app)` in AppApplication: an SDK whose name was shrunk away and that
// nothing else in the app calls, so it cannot be named or served. Takes the call and keeps the application.
package com.b.a;

import android.app.Application;

public class a_2 {
    private static Application application;

    public static void a(Application app) {
        application = app;
    }
}
