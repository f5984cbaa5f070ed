// Stand-in for Firebase Crashlytics (crash reporting), which is not served here. Nothing is sent:
// the user id, the log lines and the reports of recorded exceptions are kept in memory, where a
// run or test reads them with getUserId, getLogs and getReports.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId;
    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void log(String message) {
        logs.add(message);
    }

    /** Keeps a report: the user id and the exception with its causes. */
    public void recordException(Throwable throwable) {
        StringBuilder report = new StringBuilder("user ").append(userId);
        for (Throwable t = throwable; t != null; t = t.getCause()) report.append("\n").append(t);
        reports.add(report.toString());
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    public List<String> getReports() {
        return new ArrayList<>(reports);
    }
}
