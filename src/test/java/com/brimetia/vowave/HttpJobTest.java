/*
 * Runs httpjob downloads against a local ApiServer and checks what each finished job reports. Each
 * job is initialized with Target's BA and class, so its completion reaches Target._jobdone, which
 * records the job in a shared list. run waits until that list holds the job before returning it.
 * The cases cover a text reply, an image, a path the server does not have, and a server that has
 * been stopped.
 */
package com.brimetia.vowave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HttpJobTest {
    /** A module that jobs report to: its jobdone sub keeps each finished job. */
    public static class Target {
        /**
         * Built by the test before any job starts; every job receives it through _initialize.
         */
        public static BA processBA;
        /**
         * Static, so it outlives a single test; the test clears it first so that the contains
         * checks see only this run's jobs.
         */
        static final ArrayList<httpjob> done = new ArrayList<>();

        public static void _jobdone(httpjob job) {
            done.add(job);
        }
    }

    private httpjob run(Host host, String name, String url) throws Exception {
        httpjob job = new httpjob();
        job._initialize(Target.processBA, name, Target.class);
        job._download(url);
        host.until(() -> Target.done.contains(job));
        return job;
    }

    @Test
    public void jobsRaiseJobDoneOnTheirTarget() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            Host host = new Host(server.baseUrl());
            Target.done.clear();
            Target.processBA = new BA(Host.app(), null, null, "com.brimetia.vowave", Target.class.getName());
            // The subs are loaded from Target before any download, so the jobdone sub can be found
            // when a job finishes.
            Target.processBA.loadHtSubs(Target.class);
            Target.processBA.setActivityPaused(false);

            httpjob text = run(host, "details", server.baseUrl() + "api/v1/app/payment/details");
            assertTrue(text._success);
            assertEquals("details", text._jobname);
            assertTrue(text._getstring().contains("pakages"));

            httpjob image = run(host, "cover", server.baseUrl() + "media/cover_1_m.jpg");
            assertEquals(150, image._getbitmap().getWidth());
            // The read byte is masked to 0..255 before comparing; a JPEG stream opens with the
            // byte 0xFF.
            assertEquals(0xFF, image._getinputstream().getObject().read() & 0xFF);

            httpjob missing = run(host, "missing", server.baseUrl() + "media/none.jpg");
            assertFalse(missing._success);
            assertFalse(missing._errormessage.isEmpty());

            // With the server stopped, the next request cannot connect, so the job fails with a
            // connect error. The finally block then calls stop a second time.
            server.stop();
            httpjob refused = run(host, "refused", server.baseUrl() + "api/v1/app/payment/details");
            assertFalse(refused._success);
            assertTrue(refused._errormessage.contains("Connect"));
        } finally {
            server.stop();
        }
    }
}
