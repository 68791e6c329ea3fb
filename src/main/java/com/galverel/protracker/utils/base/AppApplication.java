package com.galverel.protracker.utils.base;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;

import com.galverel.protracker.repository.dagger.component.AppComponent;
import com.galverel.protracker.repository.dagger.component.DaggerAppComponent;
import com.galverel.protracker.repository.dagger.module.NetworkAdapterHelperModule;
import com.galverel.protracker.repository.dagger.module.SharedPreferenceModule;
import com.galverel.protracker.repository.networkcheck.NetworkSchedulerService;

/**
 * Holds the one AppComponent of the process; every activity injects itself from it.
 */
public class AppApplication extends Application {

  private AppComponent appComponent;

  @Override
  public void onCreate() {
    super.onCreate();
    getAppComponent();
    scheduleNetworkWatcher();
  }

  /** Starts NetworkSchedulerService, which tells the user when the network goes away. */
  private void scheduleNetworkWatcher() {
    JobInfo job = new JobInfo.Builder(1, new ComponentName(this, NetworkSchedulerService.class))
        .setOverrideDeadline(1000)
        .build();
    ((JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE)).schedule(job);
  }

  public synchronized AppComponent getAppComponent() {
    if (appComponent == null) {
      appComponent = DaggerAppComponent.builder()
          .sharedPreferenceModule(new SharedPreferenceModule(this))
          .networkAdapterHelperModule(new NetworkAdapterHelperModule(this))
          .build();
    }
    return appComponent;
  }
}
