/*
 * Robolectric tests that build w, x, y and z around the owner ax and check the arguments that
 * reach MeasurementClient. Each test reads the client's recorded calls, each a list of arguments,
 * through onlyCall. The tests for w, x and y register the client with ax.a(owner, client) first.
 * The z tests start without it: they expect z either to register the client, to log a warning when
 * there is none, or to file an error in owner.errors rather than throw.
 */
package com.google.android.gms.internal.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * A new client and owner for each test instance, so the recorded calls never carry over
     * between tests.
     */
    private final MeasurementClient client = new MeasurementClient();
    private final ax owner = new ax("Measurement", client);
    private final Context context = RuntimeEnvironment.getApplication();
    private final Bundle bundle = new Bundle();

    /**
     * Fails unless exactly one call was recorded, then returns that call's argument list.
     */
    private List<Object> onlyCall() {
        assertEquals(1, client.calls.size());
        return client.calls.get(0);
    }

    @Test
    public void wHandsItsStringsAndReceiverOnAndBAnswersNull() {
        ax.a(owner, client);
        h receiver = new h();
        w task = new w(owner, "first", "second", receiver);
        task.a();
        // After a(), the client is expected to hold both strings and the receiver in that order;
        // b() is then expected to mark the receiver answered with a null result.
        assertEquals(Arrays.asList("first", "second", receiver), onlyCall());
        task.b();
        assertTrue(receiver.answered);
        assertNull(receiver.result);
    }

    @Test
    public void xHandsTheWrappedActivityItsStringsAndTime() {
        ax.a(owner, client);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        x task = new x(owner, activity, "first", "second");
        task.a();
        List<Object> call = onlyCall();
        // The first argument is expected to be a wrapper around the very activity passed in; the
        // remaining three are compared as a sublist against the strings and task.h.
        assertSame(activity, ObjectWrapper.unwrap((IObjectWrapper) call.get(0)));
        assertEquals(Arrays.asList("first", "second", task.h), call.subList(1, 4));
    }

    @Test
    public void yHandsItsBundleAndTime() {
        ax.a(owner, client);
        y task = new y(owner, bundle);
        task.a();
        assertEquals(Arrays.asList(bundle, task.h), onlyCall());
    }

    @Test
    public void zConnectsAndInitializesTheClient() {
        // No ax.a(owner, client) beforehand: after a() the test expects ax.a(owner) to return this
        // owner's client.
        z task = new z(owner, "first", "second", context, bundle);
        task.a();
        assertSame(client, ax.a(owner));
        List<Object> call = onlyCall();
        assertSame(context, ObjectWrapper.unwrap((IObjectWrapper) call.get(0)));
        s parameters = (s) call.get(1);
        // The expected version values are fixed numbers that this test takes as given.
        assertEquals(61000L, parameters.version);
        assertEquals(0, parameters.moduleVersion);
        assertEquals(false, parameters.localNewer);
        // The tag is expected to be the owner's name, "Measurement", followed by the two strings
        // and the context's package name.
        assertEquals(Arrays.asList("Measurement", "first", "second", context.getPackageName()),
                Arrays.asList(parameters.tag, parameters.first, parameters.second, parameters.appId));
        assertSame(bundle, parameters.bundle);
        assertEquals(task.h, call.get(2));
        assertTrue(owner.errors.isEmpty());
    }

    @Test
    public void zSendsNullsWhenTheStringsFailTheCheck() {
        // A single null string is enough for the test to expect the tag and both strings to arrive
        // as null.
        new z(owner, "first", null, context, bundle).a();
        s parameters = (s) onlyCall().get(1);
        assertEquals(Arrays.asList(null, null, null), Arrays.asList(parameters.tag, parameters.first, parameters.second));
    }

    @Test
    public void zWithNoClientOnlyWarns() {
        // An owner with no client: the test expects a WARN log under the tag "Measurement", no
        // registered client and no error.
        ax offline = new ax("Measurement", null);
        new z(offline, "first", "second", context, bundle).a();
        assertNull(ax.a(offline));
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag("Measurement").get(0);
        assertEquals(Log.WARN, warning.type);
        assertEquals("Failed to connect to measurement client.", warning.msg);
        assertTrue(offline.errors.isEmpty());
    }

    @Test
    public void zReportsAnErrorInsteadOfThrowing() {
        // A null context: no call reaches the client, and exactly one error is filed, holding a
        // NullPointerException followed by true and false.
        new z(owner, "first", "second", null, bundle).a();
        assertTrue(client.calls.isEmpty());
        assertEquals(1, owner.errors.size());
        Object[] report = owner.errors.get(0);
        assertTrue(report[0] instanceof NullPointerException);
        assertEquals(Arrays.asList(true, false), Arrays.asList(report[1], report[2]));
    }
}
