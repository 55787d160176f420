// Stand-in for com.google.firebase.perf.session.SessionManager (firebase-perf internal). Only the
// library copy in app/di/ServiceProvider names it (code nothing starts).
package com.google.firebase.perf.session;

public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }
}
