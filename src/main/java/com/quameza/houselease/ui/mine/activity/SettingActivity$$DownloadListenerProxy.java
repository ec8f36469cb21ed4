/*
 * Forwards Aria download events to a SettingActivity. setListener must run first, because it
 * stores the activity, cast from the passed object, that later receives the completion and
 * progress calls through taskComplete and running.
 */
package com.quameza.houselease.ui.mine.activity;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class SettingActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask>{

  private SettingActivity obj;

  @Override public void setListener(Object obj) {
    this.obj = (SettingActivity) obj;
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }
}
