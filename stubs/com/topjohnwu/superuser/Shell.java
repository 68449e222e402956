// Stand-in for libsu's Shell (com.topjohnwu.superuser): runs commands with `sh -c` through ProcessBuilder; root is never granted here, so su commands fail
package com.topjohnwu.superuser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Shell {
    private static final Shell MAIN = new Shell();

    private Shell() {
    }

    public static Shell getShell() {
        return MAIN;
    }

    /** Whether the app holds root: never here. */
    public static Boolean isAppGrantedRoot() {
        return false;
    }

    public boolean isRoot() {
        return false;
    }

    public static Job cmd(String... commands) {
        return MAIN.newJob().add(commands);
    }

    public Job newJob() {
        return new Job();
    }

    public abstract static class Result {
        public abstract List<String> getOut();

        public abstract List<String> getErr();

        public abstract int getCode();

        public boolean isSuccess() {
            return getCode() == 0;
        }
    }

    public static final class Job {
        private final List<String> commands = new ArrayList<>();
        private List<String> out = new ArrayList<>();
        private List<String> err = new ArrayList<>();

        public Job add(String... commands) {
            this.commands.addAll(Arrays.asList(commands));
            return this;
        }

        /** Where stdout lines go; null discards them. */
        public Job to(List<String> output) {
            this.out = output;
            return this;
        }

        public Job to(List<String> output, List<String> error) {
            this.out = output;
            this.err = error;
            return this;
        }

        public Result exec() {
            final List<String> stdout = out != null ? out : new ArrayList<>();
            final List<String> stderr = err != null ? err : new ArrayList<>();
            int code;
            String script = String.join("\n", commands);
            if (needsRoot(script)) {
                stderr.add("root is not granted");
                code = 1;
            } else {
                try {
                    Process process = new ProcessBuilder("sh", "-c", script).start();
                    process.getOutputStream().close();
                    Thread errReader = new Thread(() -> readLines(process.getErrorStream(), stderr));
                    errReader.start();
                    readLines(process.getInputStream(), stdout);
                    code = process.waitFor();
                    errReader.join();
                } catch (IOException e) {
                    stderr.add(String.valueOf(e.getMessage()));
                    code = 1;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    code = 1;
                }
            }
            final int exitCode = code;
            final List<String> resultOut = out != null ? stdout : Collections.emptyList();
            return new Result() {
                @Override
                public List<String> getOut() {
                    return resultOut;
                }

                @Override
                public List<String> getErr() {
                    return stderr;
                }

                @Override
                public int getCode() {
                    return exitCode;
                }
            };
        }

        private static boolean needsRoot(String script) {
            for (String line : script.split("\n")) {
                String trimmed = line.trim();
                if (trimmed.equals("su") || trimmed.startsWith("su ")) {
                    return true;
                }
            }
            return false;
        }

        private static void readLines(InputStream stream, List<String> into) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    synchronized (into) {
                        into.add(line);
                    }
                }
            } catch (IOException ignored) {
            }
        }
    }
}
