// Stand-in for the customer-service SDK's ContentFactory: makes (or reuses) info objects.
package com.hyphenate.helpdesk.model;

public class ContentFactory {
    public static VisitorInfo createVisitorInfo(VisitorInfo info) {
        return info != null ? info : new VisitorInfo();
    }

    public static QueueIdentityInfo createQueueIdentityInfo(QueueIdentityInfo info) {
        return info != null ? info : new QueueIdentityInfo();
    }
}
