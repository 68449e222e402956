package com.brabetra.gmh.ui.dozemod;

import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Test shadow of the libsu shell: root is granted, every command run is recorded in {@link #commands}
 * and a command answers the text given for it in {@link #outputs} (exit 0), or nothing (exit 1).
 * Use with {@code @Config(shadows = {FakeRootShell.class, FakeRootShell.FakeJob.class},
 * instrumentedPackages = "com.topjohnwu.superuser")}.
 */
@Implements(Shell.class)
public class FakeRootShell {
    public static final Map<String, String> outputs = new ConcurrentHashMap<>();
    public static final List<String> commands = Collections.synchronizedList(new ArrayList<>());

    public static void reset() {
        outputs.clear();
        commands.clear();
    }

    @Implementation
    protected static Boolean isAppGrantedRoot() {
        return Boolean.TRUE;
    }

    @Implements(Shell.Job.class)
    public static class FakeJob {
        @RealObject
        private Shell.Job real;
        private final List<String> script = new ArrayList<>();

        @Implementation
        protected Shell.Job add(String... lines) {
            script.addAll(Arrays.asList(lines));
            return real;
        }

        @Implementation
        protected Shell.Result exec() {
            String command = String.join("\n", script);
            commands.add(command);
            String out = outputs.get(command);
            final List<String> lines = out == null ? new ArrayList<>() : Arrays.asList(out.split("\n"));
            final int code = out == null ? 1 : 0;
            return new Shell.Result() {
                @Override
                public List<String> getOut() {
                    return lines;
                }

                @Override
                public List<String> getErr() {
                    return new ArrayList<>();
                }

                @Override
                public int getCode() {
                    return code;
                }
            };
        }
    }
}
