package com.galverel.protracker.utils.base;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import com.galverel.protracker.repository.dagger.component.AppComponent;
import com.galverel.protracker.repository.dagger.component.DaggerAppComponent;
import com.galverel.protracker.repository.dagger.module.NetworkAdapterHelperModule;
import com.galverel.protracker.repository.dagger.module.SharedPreferenceModule;
import com.galverel.protracker.repository.networkcheck.NetworkSchedulerService;
import com.galverel.protracker.utils.RetrofitFactory;

import java.io.InputStream;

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
    // Glide fetches image addresses with the app's OkHttp client, so the server setting applies to them.
    Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class,
        new OkHttpUrlLoader.Factory(RetrofitFactory.INSTANCE.getOkHttpClient()));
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
