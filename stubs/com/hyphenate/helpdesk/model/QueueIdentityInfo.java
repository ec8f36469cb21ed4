// Stand-in for the customer-service SDK's QueueIdentityInfo: the queue a chat goes to (not kept).
package com.hyphenate.helpdesk.model;

import java.io.Serializable;

public class QueueIdentityInfo implements Serializable {
    public QueueIdentityInfo queueName(String queueName) {
        return this;
    }
}
