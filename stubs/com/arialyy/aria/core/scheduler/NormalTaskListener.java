// Stand-in for the NormalTaskListener of later Aria releases, which 3.8.16 lacks: the base of the generated
// $$DownloadListenerProxy classes, on 3.8.16's AptNormalTaskListener (the ISchedulerListener and
// NormalTaskListenerInterface that Aria's scheduler casts the proxy to).
package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.task.ITask;

public class NormalTaskListener<TASK extends ITask> extends AptNormalTaskListener<TASK> {
}
