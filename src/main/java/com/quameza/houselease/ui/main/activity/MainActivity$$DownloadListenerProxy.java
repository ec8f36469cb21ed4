/*
 * Forwards Aria download events to the MainActivity stored by setListener, sending completion to
 * taskComplete and progress to running.
 */
package com.quameza.houselease.ui.main.activity;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class MainActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private MainActivity obj;

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }

  @Override public void setListener(Object o) {
    obj = (MainActivity) o;
  }
}
