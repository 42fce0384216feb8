// Stand-in for the datatransport runtime's JobInfoSchedulerService: a job service that runs no
// upload jobs, it finishes each job it is given.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int p;

    @Override
    public boolean onStartJob(JobParameters params) {
        // Returning false ends each job at once, unlike the runtime's service, which returns true
        // and finishes the job after its upload.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
